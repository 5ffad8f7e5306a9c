/*
 * Runs the email sign-up path: it sets the screen state, validates every field and the required
 * agreement, and sends the sign-up request with the newsletter choices only when all pass.
 */
package pl.obsalix.smaker.accountlogin.signup

import app.common.AgreementsData

suspend fun SignUpViewModel.SignUpContinuation(
    username: String,
    email: String,
    password: String,
    repassword: String,
    agreements: AgreementsData,
    recaptchaTokenResult: String
) {
    // Set before validation; a failed check replaces it with SignUpCredentialInvalid, and a failed
    // request replaces it with an ErrorState.
    setState(state.copy(state = SignUpFieldStatus.Loading))
    val validCredentials = validateCredentials(
        username, email, password, repassword, agreements.isAgreementChecked
    )

    if (validCredentials) {
        signInWithEmail(
            username,
            email,
            password,
            recaptchaTokenResult,
            agreements.newslettersAgreementValue,
            agreements.adsInNewslettersAgreementValue,
        )
    }
}
