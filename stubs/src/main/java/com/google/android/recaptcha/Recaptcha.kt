/*
 * Stand-in for reCAPTCHA Enterprise: no verification service is reached; the client hands out a
 * token that only names the action, so the app's sign-in and sign-up requests can go on to its
 * server (which does not verify it).
 */
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {

    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10000L): Result<RecaptchaClient> =
        Result.success(StandInRecaptchaClient)

    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient = StandInRecaptchaClient
}

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10000L): Result<String>
}

private object StandInRecaptchaClient : RecaptchaClient {
    override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> =
        Result.success("stand-in:" + action.action)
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
