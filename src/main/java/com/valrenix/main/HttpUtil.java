/*
 * Static helpers that open a connection through StreamTransport and read its text, with or without
 * sending a body; callers open first, then hand the returned ConnectionWrapper to get or post.
 */
package com.valrenix.main;

import unnamed.ConnectionWrapper;
import unnamed.StreamTransport;

public final class HttpUtil {

    private static HttpUtil instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    protected static HttpUtil getInstance() {

        if(instance == null){

            instance = new HttpUtil();
        }

        return instance;
    }

    public static ConnectionWrapper open(String hostAndPath) {
        return new StreamTransport(hostAndPath).open();
    }

    public static String get(ConnectionWrapper conn) {
        // Each call builds a new transport and binds it to the given connection before reading.
        return ((StreamTransport)(new StreamTransport().withConnection(conn))).toText();
    }

    public static String post(String body, ConnectionWrapper conn) {
        return ((StreamTransport)(new StreamTransport().withConnection(conn))).getValue(body);
    }

}
