/*
 * Four distinct SignInChange objects: a login shows progress, a connector login is processing,
 * the provider's account is unknown to the backend, or the connector sign-in was cancelled.
 */
package pl.obsalix.smaker.accountlogin.signin;

public final class SignInErrorType extends SignInChange {
    public static final SignInErrorType SHOW_PROGRESSBAR;
    public static final SignInErrorType ConnectorLoginProviderRefused;
    public static final SignInErrorType ConnectorLoginProcessing;
    public static final SignInErrorType ConnectorLoginCancelled;

    static {
        SHOW_PROGRESSBAR = new SignInErrorType();
        ConnectorLoginProviderRefused = new SignInErrorType();
        ConnectorLoginProcessing = new SignInErrorType();
        ConnectorLoginCancelled = new SignInErrorType();
    }
}
