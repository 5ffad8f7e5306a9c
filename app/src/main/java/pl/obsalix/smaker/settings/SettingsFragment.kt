/*
 * Shows the account settings web page inside a WebView. Once the view exists it wires the
 * toolbar's left icon, enables JavaScript, and writes the account's access token as a cookie for
 * the base URL before loading the page. The view model is built lazily from the producer classes
 * in init. The SettingsDefaultA effect, sent by the toolbar action, is handled by popping the
 * back stack.
 */
package pl.obsalix.smaker.settings

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import app.binding.WebViewBinding
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import pl.obsalix.backend.SmakerService
import viewmodel.BaseViewModel
import pl.obsalix.smaker.BuildConstants
import pl.obsalix.smaker.R
import pl.obsalix.smaker.profile.myprofile.ProfileViewBinder
import webview.AppWebViewClient

class SettingsFragment :
    NavigationFragment(R.layout.fragment_settings) {
    override val configuration get() = initialState

    override val bindingInflater get() = { view: View -> effectHandler.invoke(view) as WebViewBinding }

    override fun getViewModel(): BaseViewModel<*, *> = viewModel.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as WebViewBinding).toolbar.onLeftIconClicked = SettingsFragmentAction(this, 0)
        with((binding as WebViewBinding).webView) {
            settings.javaScriptEnabled = true
            // The cookie must be set before loadSettingsPage so the first page request already
            // carries the token.
            setAccessTokenCookie(SmakerService.myAccount.accessToken)
            webViewClient = AppWebViewClient(1, this@SettingsFragment, this)

            loadSettingsPage()
        }
    }

    override fun handleEvent(viewEffect: Any) {
        when (viewEffect) {
            SettingsDefaultA.INSTANCE -> {
                findNavController().popBackStack()
            }
        }
    }

    override fun handleState(state: Any) {

    }

    /**
     * Also called by SettingsAccountLoader after a profile refresh; it only shows the progress
     * indicator and hides the WebView, and nothing in this method reverses that.
     */
    fun loadSettingsPage() {
        (binding as WebViewBinding).loader.isVisible = true
        (binding as WebViewBinding).webView.isInvisible = true
        val url = BuildConstants.BUILD_TYPE.baseUrl() + "/webview/profile/settings"
        (binding as WebViewBinding).webView.loadUrl(url)
    }

    @JvmField
    val viewModel: ViewModelLazy<SettingsHost>

    // Expanded form of the viewModels() delegate
    init {
        val ownerProducer = FragmentOwnerProducer(this)
        val ownerDelegate = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerProducer(ownerProducer))
        viewModel = ViewModelLazy(
            SettingsHost::class,
            ViewModelStoreProducer(ownerDelegate),
            ViewModelFactoryProducer(this, ownerDelegate),
            CreationExtrasProducer(ownerDelegate)
        )
    }

    @JvmField
    val initialState = NavigationConfiguration(withAppBottomNavigation = false)

    @JvmField
    val effectHandler = ProfileViewBinder(18)

    companion object {
        @JvmStatic
        fun setAccessTokenCookie(token: String?) {
            // Secure limits the cookie to HTTPS requests and HttpOnly keeps it out of page
            // scripts, which matters because JavaScript is enabled.
            val accessToken = "webview_access_token=$token; Secure; HttpOnly"

            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie(BuildConstants.BUILD_TYPE.baseUrl(), accessToken)
        }
    }
}
