/*
 * Three shared SignInEvent objects for the Login, Register and Forgot buttons; SignInViewModel
 * matches them with equals, which falls back to identity.
 */
package pl.obsalix.smaker.accountlogin.signin;

public final class SignInButton extends SignInEvent {
    public static final SignInButton Login;
    public static final SignInButton Register;
    public static final SignInButton Forgot;

    static {
        Login = new SignInButton();
        Register = new SignInButton();
        Forgot = new SignInButton();
    }
}
