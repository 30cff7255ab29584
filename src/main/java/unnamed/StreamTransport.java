package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.HttpConnection;

/**
 * Transfers bytes over a stream connection, for HTTP a request with an optional form body and its
 * response. Every transfer closes the connection afterwards.
 */
public class StreamTransport extends Transport {

	public StreamTransport() {
	}

	/**
	 * The token is host and path without a scheme; http is used.
	 */
	public StreamTransport(String hostAndPath) {
		super("http", hostAndPath);
	}

	public ConnectionWrapper open() {
		return getConnection();
	}

	public Transport withConnection(ConnectionWrapper otherConnection) {
		return adaptConnection(otherConnection);
	}

	/**
	 * Returns the response of a request without a body as UTF-8 text, or null on failure.
	 */
	public String toText() {
		return getValue(null);
	}

	/**
	 * Sends the body (none if null) and returns the response as UTF-8 text, or null on failure.
	 */
	public String getValue(String body) {
		try {
			byte[] bytes = transfer(body == null ? null : body.getBytes("UTF-8"));
			return bytes == null ? null : new String(bytes, "UTF-8");
		}

		catch (IOException e) {
			System.out.println(e.getMessage());
			return null;
		}
	}

	/**
	 * Sends the body (none if null) and returns the response bytes, or null on failure.
	 */
	public byte[] transfer(byte[] body) {
		try {
			if (body != null && !sendBytes(body)) {
				return null;
			}
			return receiveBytes();
		}

		finally {
			closeConnection();
		}
	}

	public boolean sendText(String text) {
		try {
			return sendBytes(text.getBytes("UTF-8"));
		}

		catch (IOException e) {
			System.out.println(e.getMessage());
			return false;
		}
	}

	/**
	 * For HTTP the request becomes a form POST; the method is set before the output stream opens.
	 */
	public boolean sendBytes(byte[] bytes) {
		try {
			if (connection.connection instanceof HttpConnection) {
				HttpConnection http = (HttpConnection) connection.connection;
				http.setRequestMethod(HttpConnection.POST);
				http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			OutputStream out = connection.openOutputStream2();
			if (out == null) {
				return false;
			}
			out.write(bytes);
			out.flush();
			return true;
		}

		catch (IOException e) {
			System.out.println(e.getMessage());
			return false;
		}
	}

	/**
	 * Reads the response to its end. Returns null on failure or, for HTTP, on a status other than
	 * 200.
	 */
	public byte[] receiveBytes() {
		try {
			if (connection.connection instanceof HttpConnection
					&& ((HttpConnection) connection.connection).getResponseCode() != HttpConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.openInputStream2();
			if (in == null) {
				return null;
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[512];
			int count;
			while ((count = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, count);
			}
			return bytes.toByteArray();
		}

		catch (IOException e) {
			System.out.println(e.getMessage());
			return null;
		}
	}

	public String getUrl() {
		if (connection != null && connection.connection instanceof HttpConnection) {
			return ((HttpConnection) connection.connection).getURL();
		}
		return null;
	}
}
