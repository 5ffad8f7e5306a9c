/*
 * A singleton ResultKt subtype built once at class load; ChooseNickInvoker sends instance to
 * NickViewModel.onEvent.
 */
package pl.obsalix.smaker.accountlogin.nick;

import proxy.ResultKt;

public final class NickInitialState extends ResultKt {
    public static final NickInitialState instance;

    public NickInitialState() {
        super(0);
    }

    static {
        instance = new NickInitialState();
    }
}
