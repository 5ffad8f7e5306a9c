/*
 * Shows the profile activation screen, whose button asks the view model to resend the code. When
 * the view model emits ResendCode, the fragment navigates to sign-in, passing on the same referer
 * it received. DummyViewState carries nothing, so state updates are ignored. The bottom navigation
 * stays visible only when the referer's page is PROFILE.
 */
package pl.obsalix.smaker.accountlogin.activation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.FragmentProfileActivationBinding
import app.navigation2.NavigationFragment
import pl.obsalix.smaker.ActionGlobalSignInFragment
import pl.obsalix.smaker.R
import pl.obsalix.smaker.navigation.Page
import app.util.AppUtils
import viewmodel.BaseViewModel
import kotlin.NoWhenBranchMatchedException

class ActivationFragment : NavigationFragment(
    R.layout.fragment_profile_activation
) {
    private val navArgs by navArgs<ActivationFragmentArgs>()

    private val viewModel: ActivationViewModel by viewModels()

    override val bindingInflater: (View) -> FragmentProfileActivationBinding =
        FragmentProfileActivationBinding::bind

    /**
     * Created enabled, so Back calls onBackClicked instead of the default handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackClicked()
        }
    }

    override fun getViewModel(): BaseViewModel<DummyViewState, ResendCode> {
        return viewModel
    }

    override fun handleState(viewState: Any) {
    }

    /**
     * Only ResendCode.instance navigates; any other value throws.
     */
    override fun handleEvent(viewEffect: Any) {
        when (viewEffect) {
            ResendCode.instance -> {
                findNavController().navigate(
                    ActionGlobalSignInFragment(navArgs.referer)
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentProfileActivationBinding).button.setOnClickListener {
            viewModel.onResendCode()
        }
        // A null referer hides the bottom navigation.
        AppUtils.requireMainActivity(this).setBottomNavigationVisible(
            navArgs.referer?.page == Page.PROFILE
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
}
