/*
 * Subclass of p0 with no members, exposed as one shared instance.
 */
package app.common;

import androidx.work.p0;

public final class NoOpWorker extends p0 {
    public static final NoOpWorker instance = new NoOpWorker();
}
