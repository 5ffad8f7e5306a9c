/*
 * Starts sign-in with Facebook, Google or Apple when a ConnectorsFragment button is clicked, with
 * the provider chosen by functionNumber. Every branch first posts OnConnectorSignInStarted for its
 * connector. The Facebook branch clears the previous session and builds a read-permission
 * LoginClient.Request with a PKCE-style challenge. It then logs a start event, registers one
 * result callback per request code, and launches FacebookActivity through the activity result
 * registry. The Google branch relaunches the fragment's sign-in intent. The Apple branch starts
 * GenericIdpActivity for apple.com and attaches ConnectorResultHandler and ConnectorActionCallback
 * to the resulting task.
 */
package app.common

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.d1
import androidx.fragment.app.p0
import androidx.work.v0_2
import com.facebook.FacebookActivity
import com.facebook.FacebookException
import com.facebook.login.LoginClient
import com.facebook.login.a0_2
import com.facebook.login.x_2
import com.facebook.login.y_2
import com.facebook.login.z_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzaei
import com.google.android.gms.internal.firebase_auth_api.zzaeu
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.GenericIdpActivity
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import app.callbacks.CallbackDispatcher
import app.util4.CallbackAdapter
import pl.obsalix.smaker.accountlogin.ConnectorsFragment
import pl.obsalix.smaker.cookbooks.edit.EditCallbackDispatcher

/**
 * functionNumber 0 selects Facebook, 1 selects Google and any other value selects Apple;
 * baseFragment supplies the auth instance, managers and launchers used in each branch.
 */
class ConnectorClickListener(
    val baseFragment: ConnectorsFragment,
    val functionNumber: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (functionNumber) {
            0 ->
                baseFragment.run {
                    // Posted before any step that can throw, so listeners see the start even when
                    // launching fails.
                    postResult(OnConnectorSignInStarted(Connector.FACEBOOK))
                    firebaseAuth.c()

                    // Clear any previous Facebook session
                    val loginManagerCompanion = a0_2.e
                    val previousLoginManager = loginManagerCompanion.a()
                    y4.f_2.f.f().c(null, true)
                    x9.b_2.o(null)
                    y4.h_2.f.i().a(null, true)
                    val editor = previousLoginManager.c.edit()
                    editor.putBoolean("express_login_allowed", false)
                    editor.apply()

                    // Log in with read permissions
                    val loginManager = loginManagerCompanion.a()
                    val manager = callbackManager
                    val permissions = listOf("public_profile", "email")
                    // A detached fragment has no activity, so the FacebookException propagates out
                    // of onClick and nothing is registered or launched.
                    val fragmentActivity: p0 = activity
                        ?: throw FacebookException("Cannot obtain activity context on the fragment $this")
                    // Each permission is checked before any request exists; the first one for
                    // which y_2.b returns true aborts the whole login with a FacebookException.
                    for (permission in permissions) {
                        if (y_2.b(permission)) {
                            throw FacebookException(
                                "Cannot pass a publish or manage permission ($permission) to a request for read authorization")
                        }
                    }
                    val loginConfig = bb.e_2(permissions)
                    // codeChallenge starts as the raw verifier and is replaced only if S256
                    // hashing succeeds; on a FacebookException the raw value stays and the method
                    // drops to PLAIN, so the challenge always matches its method.
                    var codeChallenge = loginConfig.d as String
                    var codeChallengeMethod = com.facebook.login.a_2.S256
                    try {
                        codeChallenge = com.bumptech.glide.d_2.e(codeChallenge, codeChallengeMethod)
                    } catch (e: FacebookException) {
                        codeChallengeMethod = com.facebook.login.a_2.PLAIN
                    }
                    val loginBehavior = loginManager.a
                    @Suppress("UNCHECKED_CAST")
                    val permissionSet = (loginConfig.b as Set<String>).toSet()
                    val defaultAudience = loginManager.b
                    val applicationId = y4.m_2.b()
                    // A fresh random UUID per click identifies this attempt and also keys the
                    // logging bundle below.
                    val authId = UUID.randomUUID().toString()
                    val targetApp = loginManager.d
                    val nonce = loginConfig.c as String
                    // The verifier is the same loginConfig.d value that was hashed into
                    // codeChallenge, so the two form a matching pair.
                    val codeVerifier = loginConfig.d as String
                    val request = LoginClient.Request(
                        loginBehavior, permissionSet, defaultAudience, applicationId, authId,
                        targetApp, nonce, codeVerifier, codeChallenge, codeChallengeMethod)
                    request.f = x5.a_2.s()
                    request.v = null
                    request.w = false
                    request.y = false
                    request.z = false
                    val activityResultSource = a3.s(13, fragmentActivity, manager, false)

                    // Log the login start event
                    val logger = z_2.a.c(fragmentActivity)
                    // Logging is best effort: it is skipped without a logger or when
                    // v5.a_2.b(logger) is true, and any Throwable goes to v5.a_2.a so the login
                    // still proceeds.
                    if (logger != null) {
                        // With request.y set false above, this always yields
                        // fb_mobile_login_start.
                        val eventName = if (request.y) "foa_mobile_login_start" else "fb_mobile_login_start"
                        if (!v5.a_2.b(logger)) {
                            try {
                                val loggingBundle = z_2.b(authId)
                                try {
                                    // Extras are serialized into one JSON string under 6_extras; a
                                    // JSONException drops all extras, but the event is still
                                    // logged.
                                    val extras = JSONObject()
                                    extras.put("login_behavior", loginBehavior.toString())
                                    extras.put("request_code", q5.h_2.Login.a())
                                    extras.put("permissions", TextUtils.join(",", request.b))
                                    extras.put("default_audience", defaultAudience.toString())
                                    extras.put("isReauthorize", request.f)
                                    val facebookVersion = logger.c
                                    if (facebookVersion != null) {
                                        extras.put("facebookVersion", facebookVersion)
                                    }
                                    val requestTargetApp = request.x
                                    if (requestTargetApp != null) {
                                        extras.put("target_app", requestTargetApp.toString())
                                    }
                                    loggingBundle.putString("6_extras", extras.toString())
                                } catch (e: JSONException) {
                                }
                                logger.b.f(loggingBundle, eventName)
                            } catch (e: Throwable) {
                                v5.a_2.a(logger, e)
                            }
                        }
                    }

                    // Register the login result callback once
                    val lock = q5.i_2.b
                    val requestCodeOffset = q5.h_2.Login
                    val requestCode = requestCodeOffset.a()
                    val loginCallback = x_2(loginManager)
                    // Check-and-put runs under the shared lock, so an existing callback for this
                    // request code is kept and a new loginCallback from a later click is
                    // discarded.
                    synchronized(lock) {
                        val callbacks = q5.i_2.c
                        if (!callbacks.containsKey(requestCode)) {
                            callbacks.put(requestCode, loginCallback)
                        }
                    }

                    val intent = Intent()
                    // The intent names FacebookActivity explicitly, uses request.a's string as its
                    // action and wraps the Parcelable request in a bundle under the LoginFragment
                    // request key.
                    intent.setClass(y4.m_2.a(), FacebookActivity::class.java)
                    intent.action = request.a.toString()
                    val requestBundle = Bundle()
                    requestBundle.putParcelable("request", request)
                    intent.putExtra("com.facebook.LoginFragment:Request", requestBundle)
                    // resolveActivity returns null when no activity matches, for example when
                    // FacebookActivity is not declared in the manifest, and the launch is then
                    // skipped.
                    if (y4.m_2.a().packageManager.resolveActivity(intent, 0) != null) {
                        try {
                            requestCodeOffset.a()
                            val launcherHolder = a3.l(13, false)
                            // The launcher is registered under facebook-login and stored in
                            // launcherHolder, so the holder given to the result callback is filled
                            // before the intent is sent.
                            val launcher = (activityResultSource.b as p0).activityResultRegistry
                                .d("facebook-login", d1(1), v0_2(3, activityResultSource, launcherHolder))
                            launcherHolder.b = launcher
                            launcher.a(intent)
                            // Only a successful launch returns; an unresolved activity or a caught
                            // ActivityNotFoundException falls through to the error report below.
                            return
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                    val exception = FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
                    // The failure is reported through a0_2.a with ERROR and the request, then
                    // rethrown, so the click itself ends with an exception.
                    a0_2.a(activityResultSource.b as p0, com.facebook.login.q_2.ERROR, null, exception, false, request)
                    throw exception
                }
            1 ->
                baseFragment.run {
                    postResult(OnConnectorSignInStarted(Connector.GOOGLE))
                    firebaseAuth.c()
                    // The client is signed out before its sign-in intent is launched through
                    // signInLauncher; the account arrives through that launcher's result, not
                    // here.
                    provider.signOut()
                    signInLauncher.a(provider.signInIntent)
                }
            else ->
                baseFragment.run {
                    postResult(OnConnectorSignInStarted(Connector.APPLE))
                    firebaseAuth.c()

                    // Build the Apple provider parameters
                    val instance = FirebaseAuth.getInstance()
                    Preconditions.checkNotEmpty("apple.com")
                    Preconditions.checkNotNull(instance)
                    // bundle becomes the intent extras; customParams is attached but stays empty,
                    // so no custom provider parameters are sent.
                    val bundle = Bundle()
                    val customParams = Bundle()
                    val app = instance.a
                    app.a()
                    bundle.putString("com.google.firebase.auth.KEY_API_KEY", app.c.a)
                    bundle.putString("com.google.firebase.auth.KEY_PROVIDER_ID", "apple.com")
                    bundle.putBundle("com.google.firebase.auth.KEY_PROVIDER_CUSTOM_PARAMS", customParams)
                    bundle.putString("com.google.firebase.auth.internal.CLIENT_VERSION", zzaeu.zza().zzb())
                    bundle.putString("com.google.firebase.auth.KEY_TENANT_ID", instance.a())
                    val namedApp = instance.a
                    namedApp.a()
                    bundle.putString("com.google.firebase.auth.KEY_FIREBASE_APP_NAME", namedApp.b_3)
                    bundle.putString("com.google.firebase.auth.KEY_CUSTOM_AUTH_DOMAIN", null)
                    val scopes = listOf("email", "name")
                    bundle.putStringArrayList("com.google.firebase.auth.KEY_PROVIDER_SCOPES", ArrayList(scopes))

                    // Start the generic IdP sign-in activity
                    val auth = firebaseAuth
                    val fragmentActivity = requireActivity()
                    val providerOptions = sa.d_2(12)
                    Preconditions.checkNotNull(providerOptions)
                    Preconditions.checkNotNull(fragmentActivity)
                    val source = TaskCompletionSource<AuthResult>()
                    val handler = auth.o.b
                    val task: Task<AuthResult>
                    // While handler.a is false, the receiver is registered and the flag is set
                    // true before launching. Once the flag is true, later clicks get a task
                    // already failed with Status(17057), and nothing is launched. This method
                    // never resets the flag.
                    if (!handler.a) {
                        val receiver = ga.i_2(handler, fragmentActivity, source, auth)
                        handler.b = receiver
                        x1.b_2.a(fragmentActivity)
                            .b(receiver, IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT"))
                        handler.a = true
                        val applicationContext = fragmentActivity.applicationContext
                        Preconditions.checkNotNull(applicationContext)
                        Preconditions.checkNotNull(auth)
                        // The app name is saved with commit(), which writes synchronously, so it
                        // is on disk before GenericIdpActivity starts.
                        val editor = applicationContext.getSharedPreferences(
                            "com.google.firebase.auth.internal.ProcessDeathHelper", 0).edit()
                        val authApp = auth.a
                        authApp.a()
                        editor.putString("firebaseAppName", authApp.b_3)
                        editor.commit()
                        // The intent is explicit and pinned to this package, so the extras built
                        // above reach only GenericIdpActivity in this app.
                        val intent = Intent("com.google.firebase.auth.internal.NONGMSCORE_SIGN_IN")
                        intent.setClass(fragmentActivity, GenericIdpActivity::class.java)
                        intent.setPackage(fragmentActivity.packageName)
                        intent.putExtras(bundle)
                        fragmentActivity.startActivity(intent)
                        task = source.task
                    } else {
                        task = Tasks.forException(zzaei.zza(Status(17057)))
                    }

                    // Listeners are chained on one task through wrapping adapters. Success goes to
                    // ConnectorResultHandler 2 and failure to ConnectorResultHandler 3.
                    // Cancellation goes to ConnectorActionCallback 2, which falls into its else
                    // branch and posts the Apple cancel event.
                    val onSuccess = ConnectorResultHandler(this, 2)
                    val successDispatcher = EditCallbackDispatcher(15, this, onSuccess)
                    val successTask = task.addOnSuccessListener(CallbackDispatcher(successDispatcher, 23))
                    val onFailure = ConnectorResultHandler(this, 3)
                    val failureTask = successTask.addOnFailureListener(CallbackAdapter(2, this, onFailure))
                    val onCancel = ConnectorActionCallback(this, 2)
                    failureTask.addOnCanceledListener(CallbackAdapter(3, this, onCancel))
                }
        }
    }
}
