/*
 * The result of a successful sign-in; the session itself is kept in UserPreferences.
 */
package auth

class SignInOutcome
