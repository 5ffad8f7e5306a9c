/*
 * Shows Facebook, Google and Apple sign-in buttons, signs in to Firebase with whichever provider
 * the user picks, and reports the outcome to the parent fragment manager as a ConnectorEvent.
 * Google goes through an activity-result launcher that yields an ID token. Facebook goes through
 * LoginManager, whose results reach the CallbackManager via onActivityResult. Apple goes straight
 * through Firebase's provider flow. The Google and Facebook credentials meet in signIn, and every
 * path ends in onSignInSuccess or onSignInError, which dispatch FirebaseUIDObtained,
 * OnConnectorSignInCancel or FirebaseSignInError. The binding and the Facebook callback
 * registration both live only from view creation to onDestroyView.
 */
package pl.obsalix.smaker.accountlogin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.common.SocialProvider
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthWebException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import databinding.LayoutLoginConnectorsBinding
import logging.AppLogger
import app.common.SerializableModel as ConnectorEvent
import app.common.FirebaseSignInError
import app.common.FirebaseUIDObtained
import app.common.OnConnectorSignInCancel
import app.common.ProviderBase
import pl.obsalix.smaker.R

internal class ConnectorsFragment : Fragment(R.layout.layout_login_connectors) {
    /**
     * The client is lazy because requireActivity and getString need an attached fragment;
     * requesting an ID token for the web client id is what lets the Google account become a
     * Firebase credential.
     */
    val providerLazy = lazy {
        GoogleSignIn.getClient(
            requireActivity(),
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .build()
        )
    }
    /**
     * One CallbackManager is shared by registerCallback, logInWithReadPermissions,
     * onActivityResult and unregisterCallback; the lazy holder guarantees they all see the same
     * instance.
     */
    val callbackManagerLazy = lazy { CallbackManager.Factory.create() }
    val firebaseAuthLazy = lazy { FirebaseAuth.getInstance() }
    private var _binding: LayoutLoginConnectorsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: LayoutLoginConnectorsBinding get() = _binding!!
    /**
     * Registered during construction, because AndroidX requires registerForActivityResult to run
     * before the fragment reaches STARTED.
     */
    val signInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            try {
                // getResult throws ApiException when the Google flow failed or was cancelled, so
                // both cases end in onSignInError; the null passed to getCredential means no
                // access token is sent.
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    .getResult(ApiException::class.java)
                signIn(SocialProvider.GOOGLE, GoogleAuthProvider.getCredential(account.idToken, null), null)
            } catch (exception: ApiException) {
                onSignInError(SocialProvider.GOOGLE, exception)
            }
        }

    /**
     * Facebook login returns here, and forwarding to the CallbackManager triggers the callback
     * registered in onViewCreated.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManagerLazy.value.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Bind by hand: each button is looked up in turn, and id holds the one being tried, so the
        // exception names the first missing button.
        val view = inflater.inflate(R.layout.layout_login_connectors, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.btnApple
        val btnApple = ViewBindings.findChildViewById<Button>(view, R.id.btnApple)
        if (btnApple != null) {
            id = R.id.btnFacebook
            val btnFacebook = ViewBindings.findChildViewById<Button>(view, R.id.btnFacebook)
            if (btnFacebook != null) {
                id = R.id.btnGoogle
                val btnGoogle = ViewBindings.findChildViewById<Button>(view, R.id.btnGoogle)
                if (btnGoogle != null) {
                    // Assumes the layout root is a ConstraintLayout; any other root throws
                    // ClassCastException.
                    val root = view as ConstraintLayout
                    _binding = LayoutLoginConnectorsBinding(root, btnApple, btnFacebook, btnGoogle)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so each view lifetime holds one Facebook
        // callback.
        LoginManager.getInstance().unregisterCallback(callbackManagerLazy.value)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoginManager.getInstance().registerCallback(
            callbackManagerLazy.value,
            object : FacebookCallback<LoginResult> {
                // A Facebook cancel never reaches Firebase; it is dispatched directly.
                override fun onCancel() {
                    dispatch(OnConnectorSignInCancel(SocialProvider.FACEBOOK))
                }

                override fun onError(error: FacebookException) {
                    onSignInError(SocialProvider.FACEBOOK, error)
                }

                override fun onSuccess(result: LoginResult) {
                    signIn(
                        SocialProvider.FACEBOOK,
                        FacebookAuthProvider.getCredential(result.accessToken.token),
                        null
                    )
                }
            })
        // No read permissions are listed explicitly.
        binding.btnFacebook.setOnClickListener {
            LoginManager.getInstance().logInWithReadPermissions(this, callbackManagerLazy.value, emptyList())
        }
        binding.btnGoogle.setOnClickListener {
            signInLauncher.launch(providerLazy.value.signInIntent)
        }
        // Apple's flow already returns an AuthResult, so it skips signIn and goes directly to
        // onSignInSuccess with no phone number.
        binding.btnApple.setOnClickListener {
            // Apple sign-in runs through Firebase's web-based OAuth flow
            firebaseAuthLazy.value
                .startActivityForSignInWithProvider(
                    requireActivity(),
                    OAuthProvider.newBuilder("apple.com").build()
                )
                .addOnSuccessListener { result -> onSignInSuccess(result, SocialProvider.APPLE, null) }
                .addOnFailureListener { exception -> onSignInError(SocialProvider.APPLE, exception) }
        }
    }

    /**
     * The event is delivered as a fragment result under key "event", so the parent must listen on
     * that key; bundleOf throws for value types a Bundle cannot hold.
     */
    fun dispatch(event: ConnectorEvent) {
        val bundle = bundleOf("event" to event)
        parentFragmentManager.setFragmentResult("event", bundle)
    }

    /**
     * Signs in to Firebase with the provider credential, and the three lambdas send success to
     * onSignInSuccess, cancellation to OnConnectorSignInCancel and failure to onSignInError. Every
     * caller in this class passes a null phoneNumber.
     */
    fun signIn(
        provider: ProviderBase, credential: AuthCredential, phoneNumber: String?
    ) {
        val task = firebaseAuthLazy.value.signInWithCredential(credential)
        val successTask = task.addOnSuccessListener(requireActivity()) { result ->
            onSignInSuccess(result, provider, phoneNumber)
        }
        val canceledTask = successTask.addOnCanceledListener(requireActivity()) {
            dispatch(
                OnConnectorSignInCancel(
                    provider
                )
            )
        }
        canceledTask.addOnFailureListener(requireActivity()) { exception ->
            onSignInError(
                provider,
                exception
            )
        }
    }

    fun onSignInError(provider: ProviderBase, exception: Exception) {
        // A web-flow cancellation is recognised by its message text and reported as a cancel,
        // without logging.
        if (exception is FirebaseAuthWebException && exception.message != null && (exception.message!!.contains(
                "was canceled by the user"
            ))
        ) {
            dispatch(OnConnectorSignInCancel(provider))
            return
        }
        // Every other failure is logged and then dispatched with its exception.
        AppLogger.logWriter.error(exception, "Sign in with " + provider.name + ": failed")
        dispatch(FirebaseSignInError(provider, exception))
    }

    /**
     * With a user present, this dispatches its uid. A non-null phoneNumber overrides the user's
     * stored value; for example, a null argument falls back to user.b.e. A missing user gives
     * FirebaseSignInError with a null exception.
     */
    fun onSignInSuccess(
        authResult: AuthResult, provider: ProviderBase, phoneNumber: String?
    ) {
        AppLogger.logWriter.info(
            "Sign in with " + provider.name + ": success, currentUser: " + authResult.l0()?.b?.c
        )
        val user = authResult.l0()
        if (user != null) {
            val uid = user.b.a
            val phone = phoneNumber ?: user.b.e
            dispatch(FirebaseUIDObtained(provider, uid, phone))
        } else dispatch(FirebaseSignInError(provider, null))
    }
}
