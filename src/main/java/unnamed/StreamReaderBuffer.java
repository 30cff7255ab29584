package unnamed;

import java.io.InputStream;

/**
 * Local buffers for the parser
 */
final class StreamReaderBuffer {
  byte[] b;
  char[] c = new char[1024];
  int cb = 0;
  int bp = 0;

  InputStream input;

  public StreamReaderBuffer(PropertyTable props, InputStream in) {
    input = in;
    b = new byte[8192];   
  }
}
