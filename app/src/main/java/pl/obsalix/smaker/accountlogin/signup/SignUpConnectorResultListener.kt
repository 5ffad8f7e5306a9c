/*
 * Receives the event that ConnectorsFragment reports under the "event" result key and hands it to
 * the sign-up view model together with the application's reCAPTCHA client.
 */
package pl.obsalix.smaker.accountlogin.signup

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.common.SerializableModel
import pl.obsalix.smaker.SmakerApplication

class SignUpConnectorResultListener(val fragment: SignUpFragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val event = bundle.getSerializable("event") as SerializableModel
        val application = fragment.requireContext().applicationContext as SmakerApplication
        fragment.signUpViewModel.handleEvent(OnConnectorsEvent(application.recaptchaClient, event))
    }
}
