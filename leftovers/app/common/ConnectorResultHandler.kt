/*
 * Routes sign-in outcomes to ConnectorsFragment, with the branch chosen by functionNumber. 0 takes
 * a GoogleSignInAccount and signs in to Firebase with a Google credential. 1 takes a Google
 * failure and posts either a cancel or an error event. 2 and every other value hand an Apple
 * AuthResult or exception to the fragment's success and error handlers. The argument is cast
 * without a check, so pairing a number with the wrong argument type throws ClassCastException.
 */
package app.common

import an.b_2
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.GoogleAuthCredential
import pl.obsalix.smaker.accountlogin.ConnectorsFragment

class ConnectorResultHandler(
    val baseFragment: ConnectorsFragment,
    val functionNumber: Int
) : (Any?) -> Any {

    override fun invoke(argument: Any?): Any {
        when (functionNumber) {
            0 ->
                when (val result = argument as GoogleSignInAccount) {
                    else -> {
                        b_2.a.a(
                            "firebaseAuthWithGoogle:%s",
                            result.id)
                        // An account without an id token throws NullPointerException here rather
                        // than posting an error event.
                        val idToken = result.idToken!!
                        baseFragment.signIn(
                            Connector.GOOGLE,
                            GoogleAuthCredential(idToken, null),
                            result.email)
                    }
                }
            1 ->
                when (val dbException = argument as Exception) {
                    else -> {
                        // Only an ApiException yields a status code; any other exception leaves
                        // errorCode null and always takes the error branch.
                        val errorCode = if (dbException is ApiException) dbException.statusCode else null
                        baseFragment.run {
                            if (errorCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED)
                                postResult(OnConnectorSignInCancel(Connector.GOOGLE))
                            else {
                                b_2.a.e(dbException, "Google sign in failed " + if (errorCode != null)
                                    CommonStatusCodes.getStatusCodeString(errorCode
                                    ) else "")
                                postResult(FirebaseSignInError(Connector.GOOGLE, dbException))
                            }
                        }
                    }
                }
            2 ->
                when (val authResponse = argument as AuthResult) {
                    else -> baseFragment.onSignInSuccess(authResponse, Connector.APPLE, null)
                }
            else ->
                when (val exception = argument as Exception) {
                    else -> baseFragment.onSignInError(Connector.APPLE, exception)
                }
        }
        // Unit is returned for every branch; outcomes reach the fragment only through the calls
        // above.
        return Unit
    }
}
