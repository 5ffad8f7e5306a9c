/*
 * Stand-in for the Facebook SDK's callback manager: holds the login callback that the stand-in
 * LoginManager registers on it. Activity results carry nothing for it, so none is handled.
 */
package com.facebook

interface CallbackManager {

    fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}

internal class CallbackManagerImpl : CallbackManager {
    var loginCallback: FacebookCallback<*>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?): Boolean = false
}
