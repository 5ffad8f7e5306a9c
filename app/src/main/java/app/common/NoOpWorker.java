/*
 * Login method with no members, exposed as one shared instance.
 */
package app.common;

public final class NoOpWorker extends LoginMethod {
    public static final NoOpWorker instance = new NoOpWorker();
}
