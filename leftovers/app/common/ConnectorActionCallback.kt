/*
 * Provides a no-argument callback whose action depends on functionNumber: 0 builds a Google
 * sign-in client for the fragment's activity that requests an id token and email, 1 posts a Google
 * cancel event, and any other value posts an Apple cancel event.
 */
package app.common

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import pl.obsalix.smaker.R
import pl.obsalix.smaker.accountlogin.ConnectorsFragment

class ConnectorActionCallback(
    val baseFragment: ConnectorsFragment,
    val functionNumber: Int
) : () -> Any {

    /**
     * Returns the client only for 0 and Unit otherwise, hence the Any return type.
     */
    override fun invoke(): Any =
        when (functionNumber) {
            0 -> {
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(baseFragment.getString(R.string.auth_key_google_release))
                    .requestEmail()
                    .build()
                GoogleSignIn.getClient(baseFragment.requireActivity(), options)
            }
            1 -> {
                baseFragment.postResult(OnConnectorSignInCancel(Connector.GOOGLE))
                Unit
            }
            else -> {
                baseFragment.postResult(OnConnectorSignInCancel(Connector.APPLE))
                Unit
            }
        }
}
