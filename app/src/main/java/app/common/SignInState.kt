/*
 * State of one sign-in or sign-up text field: EmptyTile when it is valid, Error (a
 * GenericSignInError) with the reason when it is not.
 */
package app.common

abstract class SignInState
