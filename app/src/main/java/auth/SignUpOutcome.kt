/*
 * The result of a successful sign-up: whether it also signed the user in.
 */
package auth

data class SignUpOutcome(val isSignedIn: Boolean)
