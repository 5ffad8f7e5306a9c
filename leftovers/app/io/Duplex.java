/*
 * Bundles a Sink2 and a Source with a single cancel operation.
 */
package app.io;

public interface Duplex {
    Sink2 getSink();
    Source getSource();
    void cancel();
}
