/*
 * A TypedUtils subtype with two shared instances, both built from 8; SignInViewModel starts its
 * ViewState with secondaryState.
 */
package pl.obsalix.smaker.accountlogin.signin;

import app.util3.TypedUtils;

public final class SignInFieldState extends TypedUtils {
    public static final SignInFieldState defaultState;
    public static final SignInFieldState secondaryState;

    public SignInFieldState(int value) {
        super(value);
    }

    static {
        // The instances carry the same value but are separate objects.
        defaultState = new SignInFieldState(8);
        secondaryState = new SignInFieldState(8);
    }
}
