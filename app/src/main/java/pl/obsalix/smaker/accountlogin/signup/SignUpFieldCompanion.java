/*
 * An empty class, instantiated once as SignUpField.Companion, that holds no state.
 */
package pl.obsalix.smaker.accountlogin.signup;

public final class SignUpFieldCompanion {}
