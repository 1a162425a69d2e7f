/*
 * Declares positioned byte output: move the write position, resize, write an array slice, flush
 * and close.
 */
package unnamed;

import java.io.IOException;

public interface RandomAccessWriter {

    void close() throws IOException;

    void flush() throws IOException;

    void seek(long position) throws IOException, IllegalAccessException;

    void setLength(long length) throws IOException, IllegalAccessException;

    void write(byte[] b, int off, int len) throws IOException;
}
