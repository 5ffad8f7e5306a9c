/*
 * Shows the nickname step of sign-up: it prefills a nick, lets the user check whether it is
 * available, and submits it, then draws whatever NickViewModel reports back. Clicks go to the view
 * model through ChooseNickClickListener (CheckNickName, SignUpClick). The view model answers in
 * two ways: through handleState, which redraws the loading view, the error text and each field's
 * error, and through handleEvent, which runs one-off navigation or messages. fieldViews maps each
 * NickField to its view so handleState can focus the first invalid field, and it holds views only
 * between onViewCreated and onDestroyView. The text watcher and handleState both call
 * setCheckButtonVisible, so the check button and the input padding always change together.
 */
package pl.obsalix.smaker.accountlogin.nick

import pl.obsalix.smaker.accountlogin.hideErrorIcon
import pl.obsalix.smaker.accountlogin.scrollToView
import extensions.requireMainActivity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import viewmodel.BaseViewModel
import databinding.ChooseNickFragmentBinding
import app.helpers.Helpers
import pl.obsalix.smaker.R
import pl.obsalix.smaker.accountlogin.AgreementsView
import pl.obsalix.smaker.utils.getSignUpErrorMessage
import pl.obsalix.smaker.utils.showErrorSnackbarFromResource
import app.common.EmptyTile
import app.common.FieldError
import app.common.Error as GenericSignInError

class ChooseNickFragment :
    NavigationFragment(R.layout.fragment_choose_username) {

    private val navArgs by navArgs<ChooseNickFragmentArgs>()

    /**
     * The factory runs lazily on first access, so navArgs.email is read only after arguments are
     * attached, and that email stays fixed for the view model's lifetime.
     */
    val viewModel: NickViewModel by viewModels {
        viewModelFactory { initializer { NickViewModel(navArgs.firebaseUid) } }
    }

    override val configuration = NavigationConfiguration(false)

    override val bindingInflater: (View) -> ChooseNickFragmentBinding = ChooseNickFragmentBinding::bind
    private val viewBinding get() = binding as ChooseNickFragmentBinding

    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    private var fieldViews: Map<NickField, View>? = null

    /**
     * When it handles back, it signs the Firebase user out and then navigates up; the true
     * argument creates it enabled, so it intercepts back while enabled.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Helpers.getFirebaseAuth().signOut()
            findNavController().navigateUp()
        }
    }

    // ====================================================================================
    // Lifecycle
    // ====================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner here, so the dispatcher drops this callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the map does not keep views of a destroyed hierarchy; handleState reads it
        // with ?. and tolerates null.
        fieldViews = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireMainActivity().setBottomNavigationVisible(visible = false)

        // Prepare views
        viewBinding.toolbar.onLeftIconClicked = {
            findNavController().navigateUp()
        }
        // The when is exhaustive over the entries, so a new NickField fails to compile until it is
        // given a view.
        fieldViews = NickField.entries.map { field ->
            field to when (field) {
                NickField.Username -> viewBinding.nickLayout
                NickField.Agreement -> viewBinding.agreementsView
            }
        }.toMap()

        // Prepare interactions
        viewBinding.signUpButton.setOnClickListener(ChooseNickClickListener(this, 0))

        // Fill data
        val mail = navArgs.email
        // Takes the part of the email before the first "@", so "abc@def" gives "abc"; with no
        // email it uses the Firebase user's display name, or empty when there is none. split
        // always returns at least one element, so get(0) cannot fail.
        val nick =
            mail?.split("@")?.get(0) ?: Helpers.getFirebaseAuth().getCurrentUser()?.getDisplayName().orEmpty()
        viewBinding.nickInput.setText(nick)

        // Typing clears only the error and leaves any helper text; the check button shows only
        // while the field is non-empty.
        viewBinding.nickInput.addTextChangedListener(
            onTextChanged = { _, _, _, _ ->
                viewBinding.nickLayout.error = null // Reset error only
            },
            afterTextChanged = {
                val visible = !viewBinding.nickInput.text.isNullOrEmpty()
                setCheckButtonVisible(visible)
            }
        )
        // The check uses the text as currently typed, not the prefilled nick.
        viewBinding.btnCheckUserName.setOnClickListener(ChooseNickClickListener(this, 1))

        // Keyboard
        viewBinding.nickInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) viewBinding.agreementsView.binding.checkBoxPolicy.requestFocus()
            // Returning false leaves the action unconsumed, so the keyboard's default Done
            // handling still runs after focus moves to the agreement checkbox.
            false
        }
    }

    // ====================================================================================
    // MVI - Observers
    // ====================================================================================
    override fun handleEvent(viewEffect: Any) {
        // One-off events from the view model; the layout stays as handleState last drew it.
        when (viewEffect) {
            NickEventAction.submitting -> {
                // Signs out before leaving, the same as the back callback does.
                Helpers.getFirebaseAuth().signOut()
                findNavController().navigateUp()
            }
            NickEventAction.typing -> {
                // Sent after a successful sign-up: with a referer the main activity opens it,
                // otherwise the screen simply navigates up.
                navArgs.referer
                    ?.let {
                        // Notify the referer and close the SignUp flow
                        requireMainActivity().navigateToReferer(it)
                    }
                    ?: run {
                        // Close the SignUp flow
                        findNavController().navigateUp()
                    }
            }
            NickEventAction.succeeded -> {
                // Sent when the check finds the nick free; the helper text stays until the next
                // Username field state turns helper text off.
                viewBinding.nickLayout.helperText = getString(R.string.signup_error_nick_not_taken)
            }
            NickEventAction.failed -> {
                showErrorSnackbarFromResource(
                    container = viewBinding.root,
                    context = requireContext(),
                    resId = R.string.sign_in_error_cancelled
                )
            }
        }
    }

    /**
     * Redraws the whole screen from one state, so every visibility below is recomputed on each
     * call rather than toggled.
     */
    override fun handleState(state: Any) {
        val viewState = state as ViewState
        // Update available views
        viewBinding.loadingBinding.root.isVisible = viewState.state == NickStep.second
        // Loading shows only for NickStep.second and the error text only for OnError, so
        // leaving either state hides its view again.
        viewBinding.errorText.isVisible = viewState.state is OnError
        if (viewState.state is OnError) {
            viewBinding.loadingBinding.root.isVisible = false
            viewBinding.errorText.isVisible = true
            // The state is smart-cast to OnError here, which gives access to cause for the
            // user-facing message.
            viewBinding.errorText.text = getSignUpErrorMessage(requireContext(), viewState.state.cause ?: Exception())
            viewBinding.scrollView.scrollToView(viewBinding.errorText)
        }

        // Set error state - focuses the first invalid field
        val errorViews = mutableSetOf<View>()

        // Each field state is applied on its own; every GenericSignInError also adds that field's
        // view to the insertion-ordered errorViews, in the map's iteration order.
        viewState.textFieldsStates.forEach { (key, value) ->
            when (key) {
                NickField.Username -> {
                    // Any Username state turns helper text off, so the "not taken" note cannot
                    // show beside an error.
                    viewBinding.nickLayout.isHelperTextEnabled = false
                    val errorState = value is GenericSignInError
                    when (value) {
                        is GenericSignInError -> {
                            // Known codes get specific messages; any other code gets a single
                            // space, which still puts the layout into its error state but with
                            // blank text.
                            val message = when (value.error) {
                                FieldError.taken -> getString(R.string.signup_error_nick_taken)
                                FieldError.invalid -> getString(R.string.signup_error_nick_length)
                                FieldError.empty -> getString(R.string.signup_error_empty_field)
                                else -> " "
                            }
                            viewBinding.nickLayout.error = message
                            viewBinding.nickLayout.hideErrorIcon()
                        }
                        // EmptyTile means no problem, so the error area is switched off entirely.
                        EmptyTile.instance -> viewBinding.nickLayout.isErrorEnabled = false
                    }
                    // The check button is hidden while the nick is in error and shown otherwise,
                    // even if the field is empty.
                    setCheckButtonVisible(!errorState)
                }
                NickField.Agreement -> {
                    // The agreement error shows only if the box is still unchecked when the error
                    // arrives.
                    if (value is GenericSignInError) {
                        viewBinding.agreementsView.binding.agreementError.isVisible =
                            !viewBinding.agreementsView.binding.checkBoxPolicy.isChecked
                    }
                }
            }

            if (value is GenericSignInError) fieldViews?.get(key)?.let { errorViews.add(it) }
        }
        (errorViews.firstOrNull()
            ?.also { firstErrorView ->
                if (firstErrorView is AgreementsView) {
                    // AgreementsView is a compound view, so focus goes to its checkbox; a Username
                    // error focuses the text layout itself.
                    firstErrorView.binding.checkBoxPolicy.requestFocus()
                } else {
                    firstErrorView.requestFocus()
                }
            })
            ?.let { viewBinding.scrollView.scrollToView(it) }
    }

    /**
     * Reserves end padding for the check button so the typed text does not run under it; for
     * example, a 96 px button with an 8 px end margin gives 104 px. Before the first layout the
     * width is 0, so only the margin is reserved.
     */
    fun setCheckButtonVisible(visible: Boolean) {
        viewBinding.btnCheckUserName.isVisible = visible
        if (visible) {
            viewBinding.nickInput.setPadding(
                viewBinding.nickInput.paddingStart,
                viewBinding.nickInput.paddingTop,
                viewBinding.btnCheckUserName.width
                    .plus((viewBinding.btnCheckUserName.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0),
                viewBinding.nickInput.paddingBottom
            )
        } else {
            // With the button hidden, end padding goes back to the
            // text_input_edit_text_start_padding dimension.
            viewBinding.nickInput.setPadding(
                viewBinding.nickInput.paddingStart,
                viewBinding.nickInput.paddingTop,
                resources.getDimensionPixelSize(R.dimen.text_input_edit_text_start_padding),
                viewBinding.nickInput.paddingBottom
            )
        }
    }
}
