/*
 * Sign-in screen that wires the email and password form, three login buttons and the toolbar to
 * SignInViewModel, then renders view states and reacts to one-off events. handleState switches the
 * form, the shared error text and the per-field error markers from either a SignInFieldState or a
 * LoginError. handleEvent carries out navigation, Firebase sign-out, opening the browser and
 * dialogs. The navigation arguments decide standalone mode (close icon, no bottom bar, no bottom
 * padding) and where closing returns to.
 */
package pl.obsalix.smaker.accountlogin.signin

import pl.obsalix.smaker.accountlogin.hideErrorIcon
import analytics.Analytics
import analytics.AnalyticsScreen
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.FragmentSignInBinding
import app.callbacks.HmsPushIdHelper
import app.callbacks.ImplementationType
import app.helpers.Helpers
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import extensions.requireMainActivity
import java.io.Serializable
import app.common.EmailLogin as Internal
import viewmodel.BaseViewModel
import pl.obsalix.smaker.BuildConstants
import pl.obsalix.smaker.R
import pl.obsalix.smaker.accountlogin.Referer
import pl.obsalix.smaker.accountlogin.nick.EditorActionListener
import pl.obsalix.smaker.navigation.Page
import pl.obsalix.smaker.utils.getErrorShortMessage
import pl.obsalix.smaker.utils.openUrlInBrowser
import pl.obsalix.smaker.utils.showErrorSnackbarFromResource
import pl.obsalix.smaker.utils.showMigrationErrorDialog
import pl.obsalix.smaker.views.DoubleIconToolbar

class SignInFragment : NavigationFragment(
    R.layout.fragment_sign_in,
) {

    val viewModel: SignInViewModel by viewModels()
    /**
     * startAsStandaloneFragment and a nullable referer are read from these arguments throughout
     * the fragment.
     */
    private val navArgs: SignInFragmentArgs by navArgs()
    override val configuration: NavigationConfiguration = NavigationConfiguration(withAppBottomNavigation = false)
    override val bindingInflater: (View) -> FragmentSignInBinding = FragmentSignInBinding::bind
    private val viewBinding get() = binding as FragmentSignInBinding

    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.setFragmentResultListener("event", this, SignInConnectorResultListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.showScreen(AnalyticsScreen.SING_UP_IN, requireContext())
        // Bottom padding leaves room for the navigation bar only when the screen is not
        // standalone, matching the bar visibility set just below. In standalone mode the padding
        // is 0.
        viewBinding.root.setPaddingRelative(
            0,
            0,
            0,
            if (navArgs.startAsStandaloneFragment) 0 else resources.getDimensionPixelSize(R.dimen.navigation_bar_height)
        )

        requireMainActivity().setBottomNavigationVisible(!navArgs.startAsStandaloneFragment)

        // The group is shown only while the GMS push implementation is active, and is removed from
        // the layout otherwise.
        viewBinding.gmsGroup.setVisibility(
            if (HmsPushIdHelper.currentImplementation == ImplementationType.GMS) View.VISIBLE
            else View.GONE
        )
        val toolbar: DoubleIconToolbar = viewBinding.toolbar
        // The close icon appears only in standalone mode. Otherwise resource id 0 is passed.
        toolbar.setLeftImageResourceId(if (navArgs.startAsStandaloneFragment) R.drawable.ic_close else 0)
        toolbar.onLeftIconClicked = { viewModel.handleEvent(SignInNavigateBack) }

        // All three login buttons share one listener class, told apart by the index 0, 1 or 2.
        viewBinding.googleSignIn.setOnClickListener(SignInClickListener(this, 0))
        viewBinding.gmsLogin.setOnClickListener(SignInClickListener(this, 1))
        viewBinding.hmsLogin.setOnClickListener(SignInClickListener(this, 2))

        // Each field gets its own watcher: index 0 for email and 1 for password.
        viewBinding.emailInputEditText.addTextChangedListener(ErrorClearingTextWatcher(this, 0))
        viewBinding.passInputEditText.addTextChangedListener(ErrorClearingTextWatcher(this, 1))

        // Only the password field handles the keyboard action.
        viewBinding.passInputEditText.setOnEditorActionListener(EditorActionListener(this, 1))
        // The error text is built from HTML and may contain links; LinkMovementMethod makes those
        // links respond to taps.
        viewBinding.errorMessage.setLinksClickable(true)
        viewBinding.errorMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun handleState(viewState: Any) {
        val state = viewState as ViewState
        // The form is visible only in defaultState, so secondaryState and every LoginError hide
        // it. The error text is visible only for a LoginError.
        viewBinding.allContainer.root.setVisibility(
            if (state.state == SignInFieldState.defaultState) View.VISIBLE
            else View.GONE
        )
        viewBinding.errorMessage.setVisibility(if (state.state is LoginError) View.VISIBLE else View.GONE)
        when (state.state) {
            // Without a login error, both fields lose their error markers.
            SignInFieldState.defaultState, SignInFieldState.secondaryState -> {
                viewBinding.emailInputLayout.setErrorEnabled(false)
                viewBinding.passInputLayout.setErrorEnabled(false)
            }
            is LoginError -> {
                val loginMethod = state.state.loginMethod
                val isPassIncorrect = state.state.isPassIncorrect
                val isEmailIncorrect = state.state.isEmailIncorrect
                val cause = state.state.cause

                // For Internal logins with a cause the form is reset: the message is shown, field errors are
                // cleared, both fields are emptied and email focus is dropped.
                if (loginMethod is Internal && cause != null) {
                    // 63 is Html.FROM_HTML_MODE_COMPACT
                    viewBinding.errorMessage.text = Html.fromHtml(getErrorShortMessage(requireContext(), cause), 63)
                    viewBinding.errorMessage.setVisibility(View.VISIBLE)
                    viewBinding.emailInputLayout.setErrorEnabled(false)
                    viewBinding.passInputLayout.setErrorEnabled(false)
                    viewBinding.emailInputEditText.text = null
                    viewBinding.passInputEditText.text = null
                    viewBinding.emailInputEditText.clearFocus()
                } else {
                    // Without a cause, the shared message is hidden and field-level hints take
                    // over.
                    viewBinding.errorMessage.setVisibility(if (cause != null) View.VISIBLE else View.GONE)
                    if (cause != null) {
                        viewBinding.errorMessage.text = Html.fromHtml(getErrorShortMessage(requireContext(), cause), 63)

                        // A single space is non-empty, so both layouts switch into their error
                        // state without readable hint text and point the user to the shared
                        // message.
                        viewBinding.emailInputLayout.error = " "
                        viewBinding.passInputLayout.error = " "
                        viewBinding.emailInputLayout.requestFocus()
                    } else {
                        // Each layout's error flag follows its own check, but only one field gets
                        // focus and a hint, and email wins. For example, with
                        // isEmailIncorrect=true and isPassIncorrect=true, email is focused and
                        // hinted, while password stays error-enabled with no hint set here.
                        viewBinding.emailInputLayout.setErrorEnabled(isEmailIncorrect)
                        viewBinding.passInputLayout.setErrorEnabled(isPassIncorrect)
                        if (isEmailIncorrect) {
                            viewBinding.emailInputEditText.requestFocus()
                            viewBinding.emailInputLayout.error = getString(R.string.sign_in_email_error_hint)
                        } else if (isPassIncorrect) {
                            viewBinding.passInputEditText.requestFocus()
                            viewBinding.passInputLayout.setError(getString(R.string.sign_in_password_error_hint))
                        }
                    }
                    viewBinding.emailInputLayout.hideErrorIcon()
                    viewBinding.passInputLayout.hideErrorIcon()
                }
            }
        }
    }

    override fun handleEvent(event: Any) {
        when (event) {
            // Firebase sign-out happens before leaving the screen.
            SignInNavigation.signOutAndClose -> {
                Helpers.getFirebaseAuth().apply {
                    signOut()
                }
                findNavController().navigateUp()
            }
            SignInNavigation.close -> {
                // With a referer, closing goes to that page through the main activity instead of
                // popping the back stack.
                val referer = navArgs.referer
                if (referer != null) {
                    requireMainActivity()
                        .navigateToReferer(referer)
                } else {
                    findNavController().navigateUp()
                }
            }
            SignInNavigation.openPasswordReset -> {
                // The reset URL is the build type's base URL with the password reset path
                // appended.
                openUrlInBrowser(
                    requireContext(),
                    BuildConstants.BUILD_TYPE.baseUrl() + requireContext()
                        .getString(R.string.password_reset_path)
                )
            }
            SignInNavigation.openSignUp -> {
                val navController = findNavController()
                // Sign-up always receives a PROFILE referer, not this screen's own referer.
                val referer = Referer(Page.PROFILE)
                // Arguments of the global sign-up action
                val bundle = Bundle()
                // Parcelable is tried first and Serializable is the fallback. A Referer that is
                // neither throws before any navigation happens.
                if (Parcelable::class.java.isAssignableFrom(Referer::class.java)) {
                    bundle.putParcelable("referer", referer)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Referer::class.java)) {
                        throw UnsupportedOperationException(
                            Referer::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("referer", referer as Serializable)
                }
                navController.navigate(R.id.action_global_signUpFragment, bundle)
            }
            SignInNavigation.showCancelledError -> {
                showErrorSnackbarFromResource(
                    viewBinding.root,
                    requireContext(),
                    R.string.sign_in_error_cancelled,
                )
            }
            is NavigateToSignUpWithConnector -> {
                // The uid and email come from the event, and the referer comes from this screen's
                // arguments. ChooseNickFragmentArgs.fromBundle needs all three keys, and only the
                // uid must be non-null.
                findNavController().navigate(
                    ActionSignInFragmentToChooseNickFragment(
                        event.firebaseUid,
                        navArgs.referer,
                        event.email,
                    ),
                )
            }
            is ShowCookbookContentMigrationWarning -> {
                // The titles of the deleted items are passed to the dialog.
                showMigrationErrorDialog(requireActivity(), ArrayList(event.deleted))
            }
        }
    }
}
