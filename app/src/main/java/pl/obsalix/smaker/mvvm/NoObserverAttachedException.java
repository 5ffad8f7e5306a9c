/*
 * Checked exception carrying only a message, so callers must catch or declare it; it holds no
 * cause or other data.
 */
package pl.obsalix.smaker.mvvm;

/**
 * Exception signalling that an observable/property does not have any
 * observers (subscribers) attached.
 */
public final class NoObserverAttachedException extends Exception {

    public NoObserverAttachedException(String message) {
        super(message);
    }
}
