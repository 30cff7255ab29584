/*
 * Wraps one Connection and opens at most one input stream and one output stream on it lazily,
 * returning the cached stream on later calls. Each close method closes its resource and nulls the
 * field, so a repeated close does nothing. closeStreams closes input, output and then the
 * connection, in that order. Every method that touches the connection or its streams is
 * synchronized on the instance. destroy hands the wrapper to ConnectionFactory.release and drops
 * info, and after that getName, isOpen and toString throw a NullPointerException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;

public final class ConnectionWrapper 
{
	protected Connection connection;
	private ConnectionInfo info;
	protected OutputStream output;
	protected InputStream input;
	
	private ConnectionWrapper(Connection connection) 
	{
		this(null, new ConnectionInfo(null));
	}
	
	protected ConnectionWrapper(Connection connection, ConnectionInfo info) 
	{
		this.connection = connection;
		this.info = info;
	}
	
	protected ConnectionWrapper() 
	{
		this(null);
	}

	/**
	 * Returns null when the connection is not an OutputConnection, including when it is null,
	 * since instanceof is false for null.
	 */
	protected final synchronized OutputStream openOutputStream2() throws IOException 
	{
		if (output == null && connection instanceof OutputConnection) 
		{
			output = ((OutputConnection) connection).openOutputStream();
		}
		return output;
	}
	
	/**
	 * Same rule as openOutputStream2: returns null unless the connection is an InputConnection.
	 */
	protected final synchronized InputStream openInputStream2() throws IOException 
	{
		if (input == null && connection instanceof InputConnection) 
		{
			input = ((InputConnection) connection).openInputStream();
		}
		return input;
	}

	protected final synchronized void closeStreams() throws IOException 
	{  
		// Streams are closed before the connection. If one close throws, the steps after it still
		// run and the error is passed on.
		try {
			closeInput();
		} finally {
			try {
				closeOutput();
			} finally {
				closeConnection();
			}
		}
	}

	private synchronized void closeConnection() throws IOException 
	{
		if (connection != null) 
		{
			// The field is cleared only after close returns, so a close that throws leaves the
			// connection set.
			connection.close();
			connection = null;
		}
	}
	
	public final synchronized void closeOutput() throws IOException 
	{
		if (output != null) 
		{
			output.close();
			output = null;
		}
	}

	public final synchronized void closeInput() throws IOException 
	{
		if (input != null) 
		{
			input.close();
			input = null;
		}
	}

	public final synchronized void destroy() throws IOException 
	{
		ConnectionFactory.release(this);
		info = null;
	}

	public final String getName() 
	{
		return info.getName();
	}

	public final boolean isOpen() 
	{
		return info.isActive();
	}

	public final synchronized String toString() 
	{
		return new StringBuffer()
				.append("connection=").append(connection).append(",") //$NON-NLS-1$ //$NON-NLS-2$
				.append("input=").append(input).append(",") //$NON-NLS-1$ //$NON-NLS-2$
				.append("output=").append(output).append(",") //$NON-NLS-1$ //$NON-NLS-2$
				.append(info.toString()).toString();
	}
}
