/*
 * Stand-in for reCAPTCHA Enterprise: a client is handed out, but no verification service is
 * reached, so every execute fails with RecaptchaException and no token is ever issued.
 */
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {

    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10000L): Result<RecaptchaClient> =
        Result.success(UnavailableRecaptchaClient)

    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient = UnavailableRecaptchaClient
}

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10000L): Result<String>
}

private object UnavailableRecaptchaClient : RecaptchaClient {
    override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> =
        Result.failure(RecaptchaException(RecaptchaException.NETWORK_ERROR, "reCAPTCHA is not available"))
}

class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField
        val LOGIN = RecaptchaAction("login")

        @JvmField
        val SIGNUP = RecaptchaAction("signup")
    }
}

class RecaptchaException(val errorCode: Int, message: String) : Exception(message) {
    companion object {
        const val NETWORK_ERROR = 1
    }
}
