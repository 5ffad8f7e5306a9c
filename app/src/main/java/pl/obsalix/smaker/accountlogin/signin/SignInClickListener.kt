/*
 * Routes sign-in screen button clicks to the view model, choosing the event by the id fixed at
 * construction.
 */
package pl.obsalix.smaker.accountlogin.signin

import analytics.Analytics
import analytics.AnalyticsEvent
import android.view.View
import app.binding.FragmentSignInBinding
import pl.obsalix.smaker.SmakerApplication

// id 0: forgot password, 1: email login, otherwise: register
class SignInClickListener(private val source: SignInFragment, private val id: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when(id) {
            0 -> source.viewModel.handleEvent(SignInButton.Forgot)
            1 -> {
                val viewModel = source.viewModel
                // The reCAPTCHA client comes from the application object, so every click reuses
                // the same instance.
                val recaptchaClient = (source.requireContext().applicationContext as SmakerApplication).recaptchaClient
                // Both fields are read at click time and need a live binding, since the non-null
                // assertion throws otherwise.
                val login = (source.binding!! as FragmentSignInBinding).emailInputEditText.editableText.toString()
                val pass = (source.binding!! as FragmentSignInBinding).passInputEditText.editableText.toString()
                viewModel.handleEvent(LoginClick(recaptchaClient, login, pass))
                // Analytics is tracked only after the event has been handed to the view model.
                Analytics.trackEvent(source.requireContext(), AnalyticsEvent.LOGIN_EMAIL_CLICK)
            }
            else -> source.viewModel.handleEvent(SignInButton.Register)
        }
    }
}
