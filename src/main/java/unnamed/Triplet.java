/*
 * Holds a name with two integers, kind and flags, printed as a comma-joined record.
 */
package unnamed;

final class Triplet
{
	private String name = "";
	private int kind = 0;
	private int flags = 0;

	Triplet(String name, int kind, int flags)
	{
		this.name = name;
		this.kind = kind;
		this.flags = flags;
	}

	Triplet()
	{
	}

	public final void setName(String name)
	{
		this.name = name;
	}

	public final String getName()
	{
		// A null or empty name reads as the phone-number hint, but toString uses the stored name,
		// so a null name prints as "null".
		if (this.name == null || this.name.length() == 0) {
			return com.valrenix.main.LocalizedStrings.hintPhoneNumber;
		}
		return this.name;
	}

	public final int getKind()
	{
		return this.kind;
	}

	public final int getFlags()
	{
		return this.flags;
	}

	public final String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(this.name).append(",").append(this.kind).append(",").append(this.flags);
		return sb.toString();
	}
}
