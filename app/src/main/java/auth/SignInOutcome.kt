/*
 * The result of a successful sign-in; the session itself is kept in UserPreferences. deleted
 * names the signed-out cookbook items that could not move to the account (shown as a warning).
 */
package auth

class SignInOutcome(val deleted: List<String> = emptyList())
