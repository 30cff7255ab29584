package unnamed;

/**
 * Describes a connection opened by ConnectionFactory: the URL it was opened with.
 */
public class ConnectionInfo {
	private String name;

	public ConnectionInfo(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isActive() {
		return true;
	}

	public String toString() {
		return new StringBuffer().append("name=").append(name).toString(); //$NON-NLS-1$
	}
}
