/*
 * Reads the sign-up form from the fragment's binding and forwards it to the view model as an
 * event, so field values are captured at the moment of the click. One listener class serves two
 * buttons, chosen by kind.
 */
package pl.obsalix.smaker.accountlogin.signup

import android.view.View
import analytics.Analytics
import analytics.AnalyticsEvent
import databinding.FragmentSignUpBinding
import pl.obsalix.smaker.SmakerApplication

/**
 * SignUp screen click listener.
 */
class SignUpClickListener(
    val fragment: SignUpFragment,
    val kind: Int
) : View.OnClickListener {
    /**
     * Dispatches the view click to the screen view model.
     */
    override fun onClick(view: View) {
        // Kind 0 submits the form; any other value, not only 1, asks for a nickname check.
        when (kind) {
            // When the user clicks the button, submit the values to validate the credentials.
            0 -> {
                val viewModel = fragment.signUpViewModel
                // The cast assumes the application object is SmakerApplication, which holds the
                // shared recaptcha client.
                val application = fragment.requireContext().applicationContext as SmakerApplication
                val recaptchaClient = application.recaptchaClient
                val usernameEditText = (fragment.binding as FragmentSignUpBinding).nickEdit.editableText.toString()
                val emailEditText = (fragment.binding as FragmentSignUpBinding).emailEdit.editableText.toString()
                val passwordEditText = (fragment.binding as FragmentSignUpBinding).passwordEdit.editableText.toString()
                val repassEditText = (fragment.binding as FragmentSignUpBinding).repasswordEdit.editableText.toString()
                val agreement = (fragment.binding as FragmentSignUpBinding).agreementsView.agreements
                viewModel.handleEvent(SignUpClick(recaptchaClient, usernameEditText, emailEditText, passwordEditText, repassEditText, agreement))
                // Logged once the event is handed over, whether or not the form later validates.
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.REGISTER_EMAIL_CLICK)
            }
            else -> {fragment.signUpViewModel.handleEvent(CheckNickName((fragment.binding as FragmentSignUpBinding).nickEdit.editableText.toString()))}
        }
    }
}
