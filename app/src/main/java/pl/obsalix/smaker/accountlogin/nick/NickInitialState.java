/*
 * A singleton NickEvent subtype built once at class load; ChooseNickInvoker sends instance to
 * NickViewModel.onEvent.
 */
package pl.obsalix.smaker.accountlogin.nick;


public final class NickInitialState extends NickEvent {
    public static final NickInitialState instance;

    public NickInitialState() {
    }

    static {
        instance = new NickInitialState();
    }
}
