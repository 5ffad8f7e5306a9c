/*
 * Empty abstract base for sign-in effects, such as SignInNavigation.
 */
package pl.obsalix.smaker.accountlogin.signin;

public abstract class SignInState {}
