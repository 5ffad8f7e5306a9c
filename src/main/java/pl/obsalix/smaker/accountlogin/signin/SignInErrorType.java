/*
 * Four distinct Messages objects. SignInViewModel puts first, third or fourth into its state when
 * a connector sign-in is cancelled, yields a uid or starts.
 */
package pl.obsalix.smaker.accountlogin.signin;

import app.util3.Messages;

public final class SignInErrorType extends Messages {
    public static final SignInErrorType fourth;
    public static final SignInErrorType second;
    public static final SignInErrorType third;
    public static final SignInErrorType first;

    static {
        fourth = new SignInErrorType();
        second = new SignInErrorType();
        third = new SignInErrorType();
        first = new SignInErrorType();
    }
}
