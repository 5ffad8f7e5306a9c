/*
 * Start screen of the splash graph. On its first creation it asks the splash view model to load;
 * it holds the loading dialog that SplashDialogListener dismisses. viewModel is the same lazy
 * view model as viewModelDelegate.
 */
package pl.obsalix.smaker.splash

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

class SplashFragment : Fragment() {

    @JvmField
    val viewModelDelegate: Lazy<SplashViewModel> = viewModels()

    @JvmField
    val viewModel: Lazy<SplashViewModel> = viewModelDelegate

    @JvmField
    var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) viewModelDelegate.value.handleEvent(SplashAction.LOAD)
    }
}
