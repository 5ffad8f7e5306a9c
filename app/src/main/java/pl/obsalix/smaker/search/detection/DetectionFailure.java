/*
 * Single shared Throwable instance, created once at class load.
 */
package pl.obsalix.smaker.search.detection;

public final class DetectionFailure extends Throwable {
    public static final DetectionFailure INSTANCE;

    static {
        INSTANCE = new DetectionFailure();
    }
}
