/*
 * Drives the sign-up screen by forwarding every keystroke, button press and keyboard action to
 * SignUpViewModel and rendering what comes back. The NavigationFragment base feeds two streams
 * into this class: handleState receives a ViewState whose per-field map drives inline errors, the
 * check-nick button and focus, and handleEvent receives one-shot SignUpEvent values that navigate
 * or show a message. fieldViews is built in onViewCreated and cleared in onDestroyView, so the
 * state renderer can find a field's view only while a binding exists. The optional referer
 * navigation argument is carried into every route that leaves the screen.
 */
package pl.obsalix.smaker.accountlogin.signup

import pl.obsalix.smaker.accountlogin.hideErrorIcon
import pl.obsalix.smaker.accountlogin.scrollToView
import analytics.Analytics
import analytics.AnalyticsScreen
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.FragmentSignUpBinding
import app.callbacks.HmsPushIdHelper
import app.callbacks.ImplementationType
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import viewmodel.BaseViewModel
import pl.obsalix.smaker.R
import pl.obsalix.smaker.accountlogin.AgreementsView
import pl.obsalix.smaker.utils.getSignUpErrorMessage
import pl.obsalix.smaker.utils.showErrorSnackbarFromResource
import extensions.requireMainActivity
import app.common.EmptyTile
import app.common.FieldError
import app.common.Error as GenericSignInError

class SignUpFragment :
    NavigationFragment(R.layout.fragment_sign_up) {

    /**
     * Navigation arguments for this screen; only their referer is read, and it may be null.
     */
    private val refererViewModel by navArgs<SignUpFragmentArgs>()
    val signUpViewModel by viewModels<SignUpViewModel>()

    override val configuration = NavigationConfiguration(withAppBottomNavigation = false)

    override val bindingInflater: (View) -> FragmentSignUpBinding = FragmentSignUpBinding::bind
    /**
     * The base class reads the view model through this getter, so its state and events come from
     * signUpViewModel.
     */
    override fun getViewModel(): BaseViewModel<*, *> = signUpViewModel

    fun requireBinding() = binding as FragmentSignUpBinding

    /**
     * Nullable so the field views are not held after the view is destroyed; handleState reads it
     * through safe calls.
     */
    private var fieldViews: Map<SignUpField, View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, so a view recreated on back navigation is not logged
        // again.
        Analytics.logScreen(AnalyticsScreen.SING_UP_IN, requireContext())
        childFragmentManager.setFragmentResultListener("event", this, SignUpConnectorResultListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fieldViews = null
    }

    /**
     * Hides the bottom navigation, then wires the buttons (SignUpClickListener), the text
     * watchers that clear a field's error (SignUpTextWatcher) and the keyboard actions that move
     * to the next field (SignUpEditorActionListener).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireMainActivity().setBottomNavigationVisible(false)
        with(requireBinding()) {
            // The group is visible only when the current push implementation is GMS; for every
            // other implementation it is GONE.
            group.visibility =
                if (HmsPushIdHelper.currentImplementation == ImplementationType.GMS) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            toolbar.onLeftIconClicked = {
                findNavController().navigateUp()
            }
            // The when covers every SignUpField entry, so a new field will not compile until its
            // view is mapped here; handleState uses this map to pick the view that takes focus.
            fieldViews = SignUpField.entries.associate {
                it to when (it) {
                    SignUpField.Username -> nickLayout
                    SignUpField.Email -> emailLayout
                    SignUpField.Password -> passwordLayout
                    SignUpField.Repassword -> repasswordLayout
                    SignUpField.Agreement -> agreementsView
                }
            }
            signUpButton.setOnClickListener(SignUpClickListener(this@SignUpFragment, 0))

            emailEdit.addTextChangedListener(SignUpTextWatcher(this@SignUpFragment, 0))

            nickEdit.addTextChangedListener(SignUpTextWatcher(this@SignUpFragment, 1))

            nickEdit.setOnEditorActionListener(SignUpEditorActionListener(this@SignUpFragment, 0))

            btnCheckUserName.setOnClickListener(SignUpClickListener(this@SignUpFragment, 1))

            passwordEdit.addTextChangedListener(SignUpTextWatcher(this@SignUpFragment, 2))

            passwordEdit.setOnEditorActionListener(SignUpEditorActionListener(this@SignUpFragment, 1))

            repasswordEdit.addTextChangedListener(SignUpTextWatcher(this@SignUpFragment, 3))

            repasswordEdit.setOnEditorActionListener(SignUpEditorActionListener(this@SignUpFragment, 2))
        }
    }

    /**
     * Handles one-shot events; routes that leave the screen pass refererViewModel.referer along,
     * so the destination knows where to return.
     */
    override fun handleEvent(viewEffect: Any) {
        when (viewEffect) {
            SignUpAction.Back -> findNavController().navigateUp()
            SignUpAction.Cancelled -> showErrorSnackbarFromResource(
                requireBinding().root,
                requireContext(),
                R.string.sign_in_error_cancelled
            )
            SignUpAction.IntroductionNeeded -> findNavController().navigate(
                R.id.action_signUpFragment_to_activationFragment,
                bundleOf("referer" to refererViewModel.referer)
            )
            // The nick check result is shown as helper text; handleState turns helper text off
            // again on the next Username state.
            SignUpAction.NickNotTaken -> {
                requireBinding().nickLayout.helperText = getString(
                    R.string.signup_error_nick_not_taken
                )
            }
            // With a referer the main activity navigates to it; with a null referer the screen
            // simply pops back.
            SignUpAction.Welcome -> {
                refererViewModel.referer?.let {
                    requireMainActivity().navigateToReferer(it)
                } ?: findNavController().navigateUp()
            }
            is NavigateToSignUpWithConnector -> {
                // The loading overlay is hidden before leaving, so it does not remain visible if
                // the user returns to this screen.
                with(requireBinding()) {
                    loadingContainer.root.isVisible = false
                    findNavController().navigate(
                        ActionSignUpFragmentToChooseNickFragment(
                            viewEffect.firebaseUID,
                            refererViewModel.referer,
                            viewEffect.email
                        )
                    )
                }
            }
        }
    }

    /**
     * Renders the whole state on each emission: the loading overlay, the general error, per-field
     * errors and finally focus on the first field in error.
     */
    override fun handleState(state: Any) {
        val viewState = state as ViewState
        with(requireBinding()) {
            // The overlay is visible only while the state equals Loading; any other state hides
            // it.
            loadingContainer.root.isVisible =
                viewState.state == SignUpFieldStatus.Loading

            errorView.isVisible = viewState.state is ErrorState
            if (viewState.state is ErrorState) {
                errorView.isVisible = true
                errorView.text = getSignUpErrorMessage(requireContext(), viewState.state.cause ?: Exception())
                scrollView.scrollToView(errorView)
            }
            // Views of fields in error, in the order textFilesStates iterates; only the first one
            // receives focus and is passed to the scroll call below.
            val viewCheckedIfError: MutableList<View> = mutableListOf()
            viewState.textFilesStates.forEach {
                when (it.key) {
                    SignUpField.Username -> {
                        nickLayout.isHelperTextEnabled = false
                        when (it.value) {
                            // Only EmptyTile and GenericSignInError change the layout; any other
                            // value leaves the previous error as it was.
                            EmptyTile.instance -> nickLayout.isErrorEnabled = false
                            is GenericSignInError -> {
                                // The explicit cast is needed because a map entry's value property
                                // is not smart-cast. Error codes that no branch names produce a
                                // single space.
                                nickLayout.error = when ((it.value as GenericSignInError).error) {
                                    FieldError.empty -> getString(R.string.signup_error_empty_field)
                                    FieldError.invalid -> getString(R.string.signup_error_nick_length)
                                    FieldError.taken -> getString(R.string.signup_error_nick_taken)
                                    else -> " "
                                }
                                nickLayout.hideErrorIcon()
                            }
                        }
                        // The check button shows only when the nick has no error and is not empty;
                        // for example "ab" with EmptyTile gives true, while an empty field or any
                        // nick error hides the button.
                        updateCheckUserNameButton(it.value !is GenericSignInError && nickEdit.text.isNullOrEmpty().not())
                    }
                    SignUpField.Email -> {
                        when (it.value) {
                            EmptyTile.instance -> emailLayout.isErrorEnabled = false
                            is GenericSignInError -> {
                                emailLayout.error = when ((it.value as GenericSignInError).error) {
                                    FieldError.empty -> getString(R.string.signup_error_empty_field)
                                    FieldError.invalid -> getString(R.string.signup_error_not_valid_email)
                                    FieldError.exists -> getString(R.string.signup_error_email_exist)
                                    else -> " "
                                }
                                emailLayout.hideErrorIcon()
                            }
                        }
                    }
                    SignUpField.Password -> {
                        when (it.value) {
                            EmptyTile.instance -> {
                                passwordLayout.isErrorEnabled = false
                            }
                            is GenericSignInError -> {
                                passwordLayout.error = when ((it.value as GenericSignInError).error) {
                                    FieldError.empty -> getString(R.string.signup_error_empty_field)
                                    FieldError.invalid -> getString(R.string.signup_error_incorrect_password_default)
                                    else -> " "
                                }
                                passwordLayout.hideErrorIcon()
                            }
                        }
                    }
                    SignUpField.Repassword -> {
                        when (it.value) {
                            EmptyTile.instance -> {
                                repasswordLayout.isErrorEnabled = false
                            }
                            is GenericSignInError -> {
                                repasswordLayout.error =
                                    when ((it.value as GenericSignInError).error) {
                                        FieldError.empty -> getString(R.string.signup_error_empty_field)
                                        FieldError.invalid -> getString(R.string.signup_error_incorrect_password_default)
                                        FieldError.mismatch -> getString(R.string.signup_error_password_not_equal)
                                        else -> " "
                                    }
                                repasswordLayout.hideErrorIcon()
                            }
                        }
                    }
                    SignUpField.Agreement -> {
                        // Only an error changes the agreements box: its container is shown while
                        // the checkbox is unchecked and hidden once it is checked. Other values
                        // leave it as it was.
                        if (it.value is GenericSignInError) {
                            agreementsView.binding.apply {
                                agreementError.visibility =
                                    if (checkBoxPolicy.isChecked) View.GONE else View.VISIBLE
                            }
                        }
                    }
                }
                // A password mismatch on the password field itself does not claim focus.
                if (it.value is GenericSignInError &&
                    (it.key != SignUpField.Password || (it.value as GenericSignInError).error != FieldError.mismatch)
                ) {
                    // The safe calls skip the field when no view is mapped or fieldViews has
                    // already been cleared.
                    fieldViews?.get(it.key)?.let { fieldView ->
                        viewCheckedIfError.add(fieldView)
                    }
                }
            }
            viewCheckedIfError.firstOrNull()?.let {
                // For the agreements view, focus goes to its inner checkbox instead of the
                // compound view.
                if(it is AgreementsView) it.binding.checkBoxPolicy.requestFocus() else it.requestFocus()
                scrollView.scrollToView(it)
            }
        }
    }

    /**
     * Shows or hides the check-nick button and adjusts nickEdit's end padding so typed text does
     * not run under the button.
     */
    fun updateCheckUserNameButton(mValue: Boolean) = with(requireBinding()) {
        btnCheckUserName.isVisible = mValue
        // End padding becomes the button's width plus its end margin; for example, a 96 px button
        // with a 16 px margin gives 112 px.
        if (mValue) {
            nickEdit.setPadding(
                nickEdit.paddingStart,
                nickEdit.paddingTop,
                btnCheckUserName.width + btnCheckUserName.marginEnd,
                nickEdit.paddingBottom
            )
        } else {
            // Without the button, end padding falls back to the text_input_edit_text_start_padding
            // dimension.
            nickEdit.setPadding(
                nickEdit.paddingStart,
                nickEdit.paddingTop,
                resources.getDimensionPixelSize(R.dimen.text_input_edit_text_start_padding),
                nickEdit.paddingBottom
            )
        }
        // Makes the expression body's result explicitly Unit.
        Unit
    }
}
