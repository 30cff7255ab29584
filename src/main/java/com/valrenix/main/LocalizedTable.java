package com.valrenix.main;

import java.util.Hashtable;

/**
 * Wraps a localization table; each lookup reads the wrapped table.
 */
final class LocalizedTable extends Hashtable {

    private final Hashtable result;

    LocalizedTable(Midlet midlet, Hashtable table) {
        this.result = table;
    }

    /**
     * Every lookup returns the stored string, null for a missing key.
     */
    public final Object get(Object key) {
        return (String) this.result.get(key);
    }
}
