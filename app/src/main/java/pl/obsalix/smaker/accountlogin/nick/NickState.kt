/*
 * Base of the nick screen's states and results: the progress steps (NickStep), an error with its
 * cause (OnError, OnCaptchaError) and the validation and nick-check results (SignUpCredentialInvalid,
 * UsernameTaken, UsernameAvailable) that ViewState.reduce folds into the next state.
 */
package pl.obsalix.smaker.accountlogin.nick

abstract class NickState
