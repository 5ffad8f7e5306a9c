/*
 * Buffered byte source that is also a ReadableByteChannel, offering typed reads, lookahead,
 * matching and search over the Buffer2 behind it.
 */
package app.io;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferSource extends Source, ReadableByteChannel {
    Buffer2 buffer();

    boolean exhausted();

    /**
     * require declares EOFException while request returns a boolean, so callers can choose between
     * an exception and a check.
     */
    void require(long byteCount) throws EOFException;

    boolean request(long byteCount);

    byte readByte();

    short readShort();

    int readInt();

    long readLong() throws EOFException;

    long readDecimalLong() throws EOFException;

    long readHexadecimalUnsignedLong() throws EOFException;

    void skip(long byteCount);

    LoadingState readByteString();

    LoadingState readByteString(long byteCount);

    int select(SegmentedByteString options);

    byte[] readByteArray();

    void readFully(byte[] sink) throws EOFException;

    void readFullyTo(Buffer2 sink, long byteCount) throws EOFException;

    long readAll(Sink2 sink);

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;

    String readString(Charset charset);

    /**
     * The start index comes before the bytes to find, unlike the usual Java order.
     */
    long indexOf(long fromIndex, LoadingState bytes);

    boolean rangeEquals(long offset, LoadingState bytes);

    InputStream inputStream();

    /**
     * peek returns a ViewStateType rather than a BufferSource.
     */
    ViewStateType peek();
}
