/*
 * Five distinct SignUpEvent objects created once at class load; with no equals override, they are
 * told apart by identity.
 */
package pl.obsalix.smaker.accountlogin.signup;

public final class SignUpAction extends SignUpEvent {
    public static final SignUpAction second;
    public static final SignUpAction third;
    public static final SignUpAction fourth;
    public static final SignUpAction fifth;
    public static final SignUpAction first;

    static {
        second = new SignUpAction();
        third = new SignUpAction();
        fourth = new SignUpAction();
        fifth = new SignUpAction();
        first = new SignUpAction();
    }
}
