/*
 * A single shared NickState object created at class load and compared by identity.
 */
package pl.obsalix.smaker.accountlogin.nick;


public final class UsernameAvailable extends NickState {
    public static final UsernameAvailable instance;

    static {
        instance = new UsernameAvailable();
    }
}
