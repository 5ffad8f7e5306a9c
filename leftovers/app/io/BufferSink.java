/*
 * Buffered byte sink that is also a WritableByteChannel. Its writes return the sink so calls can
 * be chained, and buffer exposes the Buffer2 behind it.
 */
package app.io;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferSink extends Sink2, WritableByteChannel {
    Buffer2 buffer();

    BufferSink write(byte[] source);

    /**
     * Offset and byteCount come before the array here, unlike the usual Java order.
     */
    BufferSink write(int offset, int byteCount, byte[] source);

    long writeAll(Source source);

    BufferSink writeUtf8(String string);

    /**
     * Here too the indexes come before the string.
     */
    BufferSink writeUtf8(int beginIndex, int endIndex, String string);

    BufferSink writeUtf8CodePoint(int codePoint);

    BufferSink writeByte(int b);

    BufferSink writeShort(int s);

    BufferSink writeInt(int i);

    BufferSink writeLong(long v);

    BufferSink writeDecimalLong(long v);

    BufferSink emit();

    OutputStream outputStream();

    @Override
    void flush() throws IOException;

    BufferSink writeByteString(LoadingState byteString);
}
