/*
 * Empty abstract base for sign-up outcomes, such as SignUpSuccess.
 */
package pl.obsalix.smaker.accountlogin.signup;

public abstract class SignUpState {}
