package com.valrenix.main;

import java.util.Hashtable;

import unnamed.ColorParser;

/**
 * Wraps a localization table and converts each value when it is looked up.
 */
final class LocalizedTable extends Hashtable {

    private final Hashtable result;

    LocalizedTable(Midlet midlet, Hashtable table) {
        this.result = table;
    }

    /**
     * Every lookup returns ColorParser.parse of the stored string, including null for a missing
     * key.
     */
    public final Object get(Object key) {
        String color = (String) this.result.get(key);
        return ColorParser.parse(color);
    }
}
