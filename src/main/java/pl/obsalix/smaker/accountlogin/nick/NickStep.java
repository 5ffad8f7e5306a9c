/*
 * Three distinct ViewEvent objects made once at class load; without an equals override they
 * compare by identity.
 */
package pl.obsalix.smaker.accountlogin.nick;

import events.ViewEvent;

public final class NickStep extends ViewEvent {
    public static final NickStep first;
    public static final NickStep second;
    public static final NickStep third;

    static {
        first = new NickStep();
        second = new NickStep();
        third = new NickStep();
    }
}
