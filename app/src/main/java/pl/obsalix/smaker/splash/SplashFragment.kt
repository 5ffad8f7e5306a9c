/*
 * Start screen of the splash graph. On its first creation it asks the splash view model to load.
 * When the view model reports SplashReadyState, it hands over to the tabs by selecting the first
 * page on the bottom navigation, which removes the splash host. On SplashLoadingState (the
 * installation failed) it shows the loading dialog, whose buttons SplashDialogListener handles:
 * try again (reset) or close the app.
 */
package pl.obsalix.smaker.splash

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import extensions.requireMainActivity
import pl.obsalix.smaker.R
import pl.obsalix.smaker.handleDynamicLinkAction
import pl.obsalix.smaker.navigation.Page
import viewmodel.BaseViewModel

class SplashFragment : NavigationFragment(R.layout.fragment_splash) {

    override val configuration = NavigationConfiguration(withAppBottomNavigation = false)
    override val bindingInflater: ((View) -> ViewBinding)? = null

    @JvmField
    val viewModelDelegate: Lazy<SplashViewModel> = viewModels()

    @JvmField
    var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelDelegate.value.effectData.observe(this) { effect ->
            when (effect) {
                SplashReadyState.INSTANCE -> {
                    requireMainActivity().binding.bottomNavigation.selectTab(Page.HOME.id)
                    requireMainActivity().let { if (!it.intentHandled) it.handleDynamicLinkAction(null) }
                }
                SplashLoadingState.INSTANCE -> {
                    loadingDialog = AlertDialog.Builder(requireContext())
                        .setTitle(R.string.app_error_header)
                        .setMessage(R.string.connection_error_description)
                        .setCancelable(false)
                        .setPositiveButton(R.string.pl_obsalix_rodosdk_rodo_tryAgain, SplashDialogListener(this, 1))
                        .setNegativeButton(R.string.splash_alert_close, SplashDialogListener(this, 0))
                        .show()
                }
            }
        }
        if (savedInstanceState == null) viewModelDelegate.value.handleEvent(SplashAction.LOAD)
    }

    override fun getViewModel(): BaseViewModel<*, *> = viewModelDelegate.value

    override fun handleState(state: Any) {
    }

    override fun handleEvent(event: Any) {
    }
}
