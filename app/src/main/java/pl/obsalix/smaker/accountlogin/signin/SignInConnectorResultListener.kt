/*
 * Receives the event that ConnectorsFragment reports under the "event" result key and hands it to
 * the sign-in view model together with the application's reCAPTCHA client.
 */
package pl.obsalix.smaker.accountlogin.signin

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.common.SerializableModel
import pl.obsalix.smaker.SmakerApplication

class SignInConnectorResultListener(val fragment: SignInFragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val event = bundle.getSerializable("event") as SerializableModel
        val application = fragment.requireContext().applicationContext as SmakerApplication
        fragment.viewModel.handleEvent(OnConnectorsEvent(application.recaptchaClient, event))
    }
}
