package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;

/**
 * Opens wrapped connections through the Generic Connection Framework and closes them again.
 */
public class ConnectionFactory {

	/**
	 * A timeout above zero asks the implementation to throw on timeouts.
	 */
	public static ConnectionWrapper open(String url, long timeout) throws IOException {
		return new ConnectionWrapper(Connector.open(url, Connector.READ_WRITE, timeout > 0), new ConnectionInfo(url));
	}

	/**
	 * Closes the streams and the connection. Calling it again does nothing.
	 */
	public static void release(ConnectionWrapper wrapper) throws IOException {
		wrapper.closeStreams();
	}
}
