/*
 * Four distinct NickEvent objects, created once in the static block; since equals is not
 * overridden, callers tell them apart by identity.
 */
package pl.obsalix.smaker.accountlogin.nick;

public final class NickEventAction extends NickEvent {
    public static final NickEventAction succeeded;
    public static final NickEventAction failed;
    public static final NickEventAction typing;
    public static final NickEventAction submitting;

    static {
        succeeded = new NickEventAction();
        failed = new NickEventAction();
        typing = new NickEventAction();
        submitting = new NickEventAction();
    }
}
