/*
 * Parses a properties stream into this Hashtable, one entry per logical line, and reads values
 * back as Strings. load gathers a logical line in the StreamReaderBuffer's growing char buffer,
 * handling comments, leading blanks and backslash continuation. It then splits the line into key
 * and value, and unescape decodes each. Each byte becomes one char, so input is read as
 * ISO-8859-1.
 */
package unnamed;

import java.io.InputStream;
import java.util.Hashtable;

/**
 * String-keyed property table with a fallback default table,
 * loadable from a properties stream.
 */
public final class PropertyTable extends Hashtable
{
	private PropertyTable defaults = null;

	public PropertyTable()
	{
		this(null);
	}

	private PropertyTable(PropertyTable defaults)
	{
	}

	public final String getWithDefault(String key)
	{
		Object val;
		// Non-String values count as missing, the same as absent keys. The defaults table is
		// consulted only when that field is non-null.
		String result = (val = super.get(key)) instanceof String ? (String) val : null;
		if (result == null && this.defaults != null) {
			return this.defaults.getWithDefault(key);
		}
		return result;
	}

	public final synchronized void load(InputStream inputStream)
	{
		try {
			StreamReaderBuffer reader = new StreamReaderBuffer(this, inputStream);
			Hashtable table = this;
			char[] temp = new char[1024];
			while (true) {
				int lineLen = 0;
				boolean firstLine = true;
				boolean isComment = false;
				boolean isFirstChar = true;
				boolean afterColon = false;
				boolean isEscaped = false;
				boolean isBackslash = false;
				int length;
				while (true) {
					if (reader.position >= reader.currentIndex) {
						reader.currentIndex = reader.input.read(reader.byteBuffer);
						reader.position = 0;
						if (reader.currentIndex <= 0) {
							// At end of input the last line is kept even without a trailing
							// newline. A pending comment or empty line gives -1, which ends load.
							length = lineLen != 0 && !isComment ? lineLen : -1;
							break;
						}
					}
					char c;
					if (reader.input != null) {
						c = (char) (0xff & reader.byteBuffer[reader.position++]);
					} else {
						c = ((char[]) null)[reader.position++];
					}
					if (isBackslash) {
						isBackslash = false;
						if (c == '\n') continue;
					}

					if (firstLine) {
						// Spaces, tabs, form feeds and blank lines before the first character are
						// dropped. Right after a continuation, afterColon keeps line breaks, so an
						// empty continuation line ends the entry.
						if (c == ' ' || c == '\t' || c == '\f' || (!afterColon && (c == '\r' || c == '\n'))) {
							continue;
						}
						firstLine = false;
						afterColon = false;
					}

					if (isFirstChar) {
						isFirstChar = false;
						if (c == '#' || c == '!') {
							isComment = true;
							continue;
						}
					}

					if (c != '\n' && c != '\r') {
						reader.charBuffer[lineLen++] = c;
						if (lineLen == reader.charBuffer.length) {
							int newLen = reader.charBuffer.length << 1;
							if (newLen < 0) {
								newLen = Integer.MAX_VALUE;
							}
							char[] newBuf = new char[newLen];
							System.arraycopy(reader.charBuffer, 0, newBuf, 0, reader.charBuffer.length);
							reader.charBuffer = newBuf;
						}
						if (c == '\\') {
							// Toggling means a doubled backslash leaves isEscaped false, so only
							// an odd run of backslashes before a line break continues the line.
							isEscaped = !isEscaped;
							continue;
						}
						isEscaped = false;
						continue;
					}

					// end of line
					if (isComment || lineLen == 0) {
						isComment = false;
						isFirstChar = true;
						firstLine = true;
						lineLen = 0;
						continue;
					}
					lineEnd: {
						if (reader.position >= reader.currentIndex) {
							reader.currentIndex = reader.input.read(reader.byteBuffer);
							reader.position = 0;
							if (reader.currentIndex <= 0) {
								break lineEnd;
							}
						}
						if (isEscaped) {
							// Drops the continuing backslash from the line. After a CR,
							// isBackslash makes the next LF be swallowed, so CRLF counts as one
							// break.
							lineLen--;
							firstLine = true;
							afterColon = true;
							isEscaped = false;
							if (c == '\r') {
								isBackslash = true;
							}
							continue;
						}
					}
					length = lineLen;
					break;
				}
				if (length < 0) {
					return;
				}

				// split key=value
				int keyLen = 0;
				int valueStart = length;
				boolean hasSeparator = false;
				boolean escape = false;
				for (; keyLen < length; keyLen++) {
					char ch;
					// The key ends at the first unescaped '=', ':' or blank. For "a = b" it stops
					// at the space, the next loop skips " = " and takes '=' as the separator, and
					// the value is "b". For "a==b" the value is "=b".
					if (((ch = reader.charBuffer[keyLen]) == '=' || ch == ':') && !escape) {
						valueStart = keyLen + 1;
						hasSeparator = true;
						break;
					}
					if ((ch == ' ' || ch == '\t' || ch == '\f') && !escape) {
						valueStart = keyLen + 1;
						break;
					}
					if (ch == '\\') {
						escape = !escape;
					} else {
						escape = false;
					}
				}
				for (; valueStart < length; valueStart++) {
					char ch2;
					if ((ch2 = reader.charBuffer[valueStart]) != ' ' && ch2 != '\t' && ch2 != '\f') {
						if (hasSeparator || ch2 != '=' && ch2 != ':') {
							break;
						}
						hasSeparator = true;
					}
				}
				table.put(unescape(reader.charBuffer, 0, keyLen, temp), unescape(reader.charBuffer, valueStart, length - valueStart, temp));
			}
		} catch (Throwable thrown) {
			// Read failures, including checked IOException, leave through rethrow, which never
			// returns. Its RuntimeException return type only lets this call site use throw.
			throw rethrow(thrown);
		}
	}

	private static String unescape(char[] buf, int offset, int len, char[] temp)
	{
		int maxLen = len;
		if (temp.length < maxLen) {
			int newLen = maxLen << 1;
			if (newLen < 0) {
				newLen = Integer.MAX_VALUE;
			}
			temp = new char[newLen];
		}
		char[] out = temp;
		int outIdx = 0;
		int end = offset + maxLen;
		int idx = offset;
		while (idx < end) {
			char ch;
			if ((ch = buf[idx++]) == '\\') {
				char esc;
				if ((esc = buf[idx++]) == 'u') {
					int val = 0;
					for (int i = 0; i < 4; i++) {
						char hex;
						switch (hex = buf[idx++]) {
							case '0': case '1': case '2': case '3': case '4':
							case '5': case '6': case '7': case '8': case '9':
								val = (val << 4) + hex - '0';
								break;
							case 'A': case 'B': case 'C': case 'D': case 'E': case 'F':
								val = (val << 4) + 10 + hex - 'A';
								break;
							case 'a': case 'b': case 'c': case 'd': case 'e': case 'f':
								val = (val << 4) + 10 + hex - 'a';
								break;
							default:
								throw new IllegalArgumentException("Malformed \\uxxxx encoding.");
						}
					}
					out[outIdx++] = (char) val;
				} else {
					if (esc == 't') {
						esc = '\t';
					} else if (esc == 'r') {
						esc = '\r';
					} else if (esc == 'n') {
						esc = '\n';
					} else if (esc == 'f') {
						esc = '\f';
					}
					out[outIdx++] = esc;
				}
			} else {
				out[outIdx++] = ch;
			}
		}
		return new String(out, 0, outIdx);
	}

	/** Rethrows a checked exception from the stream without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
