package unnamed;

import java.util.Vector;

import javax.microedition.io.StreamConnection;
import javax.wireless.messaging.MessageConnection;

public abstract class Transport {
    protected ConnectionWrapper connection;
	/**
	 * Unless another value is set, -1 is passed unchanged to ConnectionFactory.open.
	 */
	protected long timeout = -1L;
	
    private String scheme;
    private String host;
    private int port;
    private Vector headers;

    public Transport(String scheme, String host, int port) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
    }

    public Transport(String scheme, String host) {
		this(scheme, host, 0);
	}

	public Transport(String scheme) {
		this(scheme, "", 0);
	}

	/**
	 * Leaves scheme, host and port unset; adaptConnection creates its adapters this way and sets
	 * their connection directly, so getConnection returns that connection without building a URL.
	 */
	public Transport() {
	}

	/**
	 * The adapter shares this transport's headers Vector rather than a copy; a connection that is
	 * neither a MessageConnection nor a StreamConnection yields null.
	 */
	public final Transport adaptConnection(ConnectionWrapper otherConnection) {
        Transport adapter = null;
        if (otherConnection.connection instanceof MessageConnection) {
            // Create message adapter
            adapter = new SmsTransport();
            adapter.headers = headers;
            adapter.connection = otherConnection;
            return adapter;
        }
        else if (otherConnection.connection instanceof StreamConnection) {
            // Create stream adapter
            adapter = new StreamTransport();
            adapter.headers = headers;
            adapter.connection = otherConnection;
            return adapter;
        }
        else {
            return null;
        }
    }

    public String toString() {
        if (port > 0) {
            return new StringBuffer().append(scheme).append("://").append(host).append(":").append(port).toString();
        }
        else {
            return new StringBuffer().append(scheme).append("://").append(host).toString();
        }
    }

    public synchronized ConnectionWrapper getConnection() {
        try {
            if (connection == null) {
                // A failed open prints the message and leaves connection null, so the caller gets
                // null and the next call tries again.
                connection = ConnectionFactory.open(toString(), timeout);
            }
        }

        catch (Exception e) {
            System.out.println(e.getMessage());
        }

        return connection;
    }

    /**
     * Resets to null, also after a failed destroy, so the next getConnection opens a fresh
     * connection.
     */
    public synchronized void closeConnection() {
        try {
            if (connection != null) {
            	connection.destroy();
            }
        }

        catch (Exception e) {
            System.out.println(e.getMessage());
        }
        connection = null;
    }

    public final synchronized boolean sendMessage(String text) {
        boolean success = false;
        if (getConnection() != null) {
            success = sendText(text);
        }

        // Closing after every send gives each sendMessage its own connection; a later call opens a
        // new one from the URL.
        closeConnection();
        return success;
    }

    public abstract boolean sendText(String text);

    public boolean sendBytes(byte[] bytes) {
        return false;
    }

    public byte[] receiveBytes() {
        return null;
    }

    public String getUrl() {
        return null;
    }
}
