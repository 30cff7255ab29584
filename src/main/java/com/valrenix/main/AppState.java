/*
 * Keeps one shared store behind the instance's monitor: a resource table filled from a stream, a
 * list of strings and one user-data object. Until loadResources or resetItems has run, reads
 * return null and list writes do nothing. The alias getters at the end forward to getUserData or
 * getString and return the same value.
 */
package com.valrenix.main;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import unnamed.ItemList;
import unnamed.PropertyTable;
import unnamed.Theme;

public final class AppState {

    private static AppState instance;

    private PropertyTable resources;

    private ItemList items;

    private Object userData;

    public AppState() {

        // created and discarded
        new Vector();

        new Hashtable();

        resources = null;
        items = null;
        userData = null;
    }

    /**
     * Lazily creates the instance on the first call and returns that same object on every later
     * call.
     */
    protected static AppState getInstance() {

        if (instance == null) {
            instance = new AppState();
        }

        return instance;
    }

    public final synchronized String getString(String key) {

        String value = null;

        if (resources != null) {
            value = resources.getWithDefault(key);
        }

        return value;
    }

    protected final synchronized void setItem(String element, int index) {

        if (items != null) {
            items.setElementAt(element, index);
        }
    }

    protected final synchronized void addItem(String element) {

        if (items != null) {
            items.addElement(element);
        }
    }

    public final synchronized Object[] getItems() {

        Object[] elements = null;

        if (items != null) {
            elements = items.toArray();
        }

        return elements;
    }

    /**
     * Creates the table before checking the stream, so even a null stream leaves an empty table,
     * and getString then consults it instead of returning null at once.
     */
    protected final synchronized void loadResources(InputStream in) {

        if (resources == null) {

            resources = new PropertyTable();
        }

        if (in != null) {
            resources.load(in);
        }
    }

    /**
     * Replaces the list with a new one on each call, discarding all earlier elements.
     */
    protected final synchronized void resetItems(String type) {

        items = new ItemList(type);
    }

    /**
     * Null is ignored, so once set the user data can be replaced but never cleared.
     */
    protected final synchronized void setUserData(Object data) {

        if (data != null) {
            userData = data;
        }
    }

    public final synchronized Object getUserData() {
        return this.userData;
    }

    /**
     * Casts the user data, so any non-Theme value throws ClassCastException.
     */
    public final Theme getTheme() { return (Theme) getUserData(); }

    public final Object getState() { return getUserData(); }

    public final Object getStyle() { return getUserData(); }

    public final Object getResources() { return getUserData(); }

    public final String getWithDefault(String key) { return getString(key); }

    public final String getProperty(String key) { return getString(key); }

    public final String getMessage(String key) { return getString(key); }

}
