/*
 * Retry action with a single shared instance; all instances compare equal and print as "Retry".
 */
package pl.obsalix.smaker.shopping.edit;

import app.util.AppUtils;

public final class RetryAction extends AppUtils {
    public static final RetryAction INSTANCE = new RetryAction();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RetryAction)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed constant, so every instance has the same hash, which matches equals.
        return -814533593;
    }

    @Override
    public String toString() {
        return "Retry";
    }
}
