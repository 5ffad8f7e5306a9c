/*
 * The sign-up screen's five one-shot actions (SignUpEvent objects created once at class load; with
 * no equals override, they are told apart by identity): go back, show the cancelled message, open
 * the activation screen, tell the nick is free, and leave signed in.
 */
package pl.obsalix.smaker.accountlogin.signup;

public final class SignUpAction extends SignUpEvent {
    public static final SignUpAction Cancelled;
    public static final SignUpAction IntroductionNeeded;
    public static final SignUpAction NickNotTaken;
    public static final SignUpAction Welcome;
    public static final SignUpAction Back;

    static {
        Cancelled = new SignUpAction();
        IntroductionNeeded = new SignUpAction();
        NickNotTaken = new SignUpAction();
        Welcome = new SignUpAction();
        Back = new SignUpAction();
    }
}
