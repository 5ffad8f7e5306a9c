/*
 * A checked exception that wraps a cause and records whether the failure happened on the first
 * pack.
 */
package pl.obsalix.backend.paging;

public final class SmakerPagingException extends Exception {
    /**
     * The firstPane argument is what isFirstPack later returns.
     */
    public SmakerPagingException(Exception cause, boolean firstPane) {
        super(cause);
        this.isFirstPack = firstPane;
    }

    public final boolean isFirstPack() {
        return isFirstPack;
    }

    private final boolean isFirstPack;
}
