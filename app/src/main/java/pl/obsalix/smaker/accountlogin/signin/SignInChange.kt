/*
 * Base of the changes SignInViewModel and the login jobs apply to ViewState through reduce.
 */
package pl.obsalix.smaker.accountlogin.signin

abstract class SignInChange
