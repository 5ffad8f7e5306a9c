/*
 * Transforms a loaded resource according to its kind. Kind 0, kept as the shared NO_OP instance,
 * returns the resource unchanged. Any other kind takes the decoder's byte buffer out of the
 * resource and returns its bytes as BytesData. The bytes come from the backing array when that
 * array holds exactly the buffer contents; otherwise they are copied.
 */
package app.media.transform;

import app.media.resource.LoadedData;

import app.media.buffer.TouchCorner;

import app.support.BytesData;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import app.media.gif.ArticlesEvent;
import app.media.gif.ShoppingPaperClient;

import app.media.options.RefreshTokenContinuationWithCheck;

import v4.ViewBindings;

public final class ByteBufferTransform implements ValueTransform {
    public static final ByteBufferTransform NO_OP;
    public final int kind;

    public ByteBufferTransform(int k) {
        this.kind = k;
    }

    @Override
    public final LoadedData transform(LoadedData resource, RefreshTokenContinuationWithCheck options) {
        switch(this.kind) {
            case 0: {
                return resource;
            }
            default: {
                // Works on a read-only view, so the decoder buffer's own position and limit are
                // left untouched.
                ByteBuffer buffer = ((ShoppingPaperClient)((ArticlesEvent)resource.get()).state.loader).decoder.data.asReadOnlyBuffer();
                AtomicReference bufferReference = ViewBindings.bufferReference;
                TouchCorner backing;
                // A backing record is made only for a writable, array-backed buffer.
                if(!buffer.isReadOnly() && buffer.hasArray()) {
                    backing = new TouchCorner(buffer.array(), buffer.arrayOffset(), buffer.limit());
                }
                else {
                    backing = null;
                }

                byte[] bytes;
                // The backing array is returned as is only when it holds exactly the buffer's bytes.
                if(backing != null && backing.offset == 0 && backing.limit == ((byte[])backing.array).length) {
                    bytes = buffer.array();
                }
                else {
                    // Copies from position 0 up to the limit; a limit of 10 gives a new 10-byte
                    // array holding bytes 0 to 9.
                    ByteBuffer copy = buffer.asReadOnlyBuffer();
                    bytes = new byte[copy.limit()];
                    ((Buffer)copy).position(0);
                    copy.get(bytes);
                }

                return new BytesData(bytes);
            }
        }
    }

    static {
        // NO_OP is kind 0, which passes resources through unchanged.
        NO_OP = new ByteBufferTransform(0);
    }
}
