/*
 * Stand-in for Facebook Login: no sign-in succeeds. A login request reports a FacebookException
 * at once to the callback registered on the given CallbackManager.
 */
package com.facebook.login

import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback
import com.facebook.FacebookException

class LoginManager private constructor() {

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        (callbackManager as? CallbackManagerImpl)?.loginCallback = callback
    }

    fun unregisterCallback(callbackManager: CallbackManager?) {
        (callbackManager as? CallbackManagerImpl)?.loginCallback = null
    }

    fun logInWithReadPermissions(fragment: Fragment, callbackManager: CallbackManager, permissions: Collection<String>) {
        (callbackManager as? CallbackManagerImpl)?.loginCallback
            ?.onError(FacebookException("Facebook login is not available"))
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
