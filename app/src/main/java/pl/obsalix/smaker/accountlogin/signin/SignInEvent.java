/*
 * Empty abstract base for sign-in events, such as SignInButton.
 */
package pl.obsalix.smaker.accountlogin.signin;

public abstract class SignInEvent {}
