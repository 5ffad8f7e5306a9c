/*
 * Three distinct NickState steps (first idle, second loading, third unused) made once at class
 * load; without an equals override they compare by identity.
 */
package pl.obsalix.smaker.accountlogin.nick;


public final class NickStep extends NickState {
    public static final NickStep first;
    public static final NickStep second;
    public static final NickStep third;

    static {
        first = new NickStep();
        second = new NickStep();
        third = new NickStep();
    }
}
