/*
 * Holds the parser's input stream with an 8192-byte buffer, a 1024-char buffer and two index
 * fields.
 */
package unnamed;

import java.io.InputStream;

/**
 * Local buffers for the parser
 */
final class StreamReaderBuffer {
  byte[] byteBuffer;
  char[] charBuffer = new char[1024];
  int currentIndex = 0;
  int position = 0;

  InputStream input;

  public StreamReaderBuffer(PropertyTable props, InputStream in) {
    input = in;
    byteBuffer = new byte[8192];   
  }
}
