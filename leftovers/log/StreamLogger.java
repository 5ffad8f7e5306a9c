/*
 * Reports a failure message by printing it as one line to a stream chosen at construction; mode 0
 * expects a PrintStream and any other mode a PrintWriter.
 */
package log;

import app.support.AbstractBarcodeWriter;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class StreamLogger extends AbstractBarcodeWriter {
    public final int mode;
    // A PrintStream when mode is 0, otherwise a PrintWriter.
    public final Object stream;

    public StreamLogger(Object stream, int mode) {
        this.mode = mode;
        this.stream = stream;
    }

    @Override
    public final void failWith(String message) {
        // A stream of the wrong type for the mode throws ClassCastException on the first message.
        switch (this.mode) {
            case 0:
                ((PrintStream) this.stream).println(message);
                return;
            default:
                ((PrintWriter) this.stream).println(message);
                return;
        }
    }
}
