/*
 * Empty abstract base for sign-up events, such as SignUpAction.
 */
package pl.obsalix.smaker.accountlogin.signup;

public abstract class SignUpEvent {}
