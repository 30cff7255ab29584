package com.valrenix.main;

import unnamed.ConnectionWrapper;
import unnamed.StreamTransport;

/**
 * The static helpers build a new StreamTransport on every call. The lazily created instance has no
 * fields.
 */
public final class StyleUtil {

    private static StyleUtil instance;

    protected static StyleUtil getInstance() {

        if(instance == null){

            instance = new StyleUtil();
        }

        return instance;
    }

    public static ConnectionWrapper parseStyle(String token) {
        return new StreamTransport(token).open();
    }

    public static String formatStyle(ConnectionWrapper conn) {
        // The cast is needed because the result of withConnection isn't typed as StreamTransport.
        return ((StreamTransport)(new StreamTransport().withConnection(conn))).toText();
    }

    public static String getStyleValue(String token, ConnectionWrapper conn) {
        return ((StreamTransport)(new StreamTransport().withConnection(conn))).getValue(token);
    }

    public static String formatStyle(String token, ConnectionWrapper conn) {
        return getStyleValue(token, conn);
    }

    public static ConnectionWrapper open(String token) {
        return parseStyle(token);
    }

    public static String send(String token, ConnectionWrapper conn) {
        return getStyleValue(token, conn);
    }

}
