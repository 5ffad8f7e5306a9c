/*
 * Custom layout holding the consent web page, an accept button and a progress bar. It also
 * registers itself with the page's JavaScript as "MobileAppConnector". The page calls
 * changeCheckbox, remindMeLater and close, while the native button goes through onClick. Both
 * paths write choices to RodoPreferences' shared preferences, send analytics events and end in
 * RodoActivity.closeRodo. For that reason, activity, viewType and boardData must be set by the
 * activity before loadContent is called.
 */
package pl.obsalix.rodo

import app.tracking.IwaSdk
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import app.board.DynamicBoardScheduler
import logging.AppLogger
import pl.obsalix.rodo.dynamic.BoardData
import pl.obsalix.smaker.R
import pl.obsalix.smaker.SmakerApplication

internal class RodoView(context: Context, attrs: AttributeSet?) : RelativeLayout(
    context, attrs
), View.OnClickListener {
    @JvmField val viewContext: Context
    val preferences: RodoPreferences
    @JvmField val acceptButton: Button
    @JvmField val progressBarView: FrameLayout
    val progressBar: ProgressBar
    val webView: WebView
    /**
     * This set is read once at construction, and saveConsents switches every category in it on for
     * the splash views.
     */
    val queriedCMPsAndCategories: Set<ConsentCategory>
    var viewType: RodoViewType? = null
    var boardData: Parcelable? = null
    @JvmField var activity: RodoActivity? = null
    var webPageUrl: String? = null
    /**
     * saveConsents divides this value by 1000 before storing it as the accept timestamp.
     */
    @JvmField var currentTimestamp: Long = 0
    @JvmField var color = R.color.pl_obsalix_rodosdk_rodo_acceptButtonDefaultColor

    /**
     * Methods marked JavascriptInterface are called from the page on a WebView background thread,
     * not on the main thread. Here "is_checkbox_changed" is set even for a name that matches no
     * ConsentCategory, while the consent itself is saved and announced only for a recognized one.
     */
    @JavascriptInterface
    fun changeCheckbox(name: String, isChecked: Boolean) {
        preferences.preferences.edit().putBoolean("is_checkbox_changed", true).apply()
        val category = ConsentCategory.fromKeyName(name)
        if (category != null) {
            (RodoSdk.getApplication() as SmakerApplication).logRodo(
                "klik",
                category.getIwaEc3()
            )
            preferences.preferences.edit().putBoolean(category.getPrefName(), isChecked).apply()
            RodoSdk.notifyConsentsChanged()
        } else {
            AppLogger.warn("Unrecognized checkbox name: $name")
        }
    }

    @JavascriptInterface
    fun remindMeLater() {
        preferences.preferences.edit().putBoolean("remind_later_clicked", true).apply()
        (RodoSdk.getApplication() as SmakerApplication).logRodo(
            "klik",
            "na_pozniej"
        )
        activity!!.closeRodo()
    }

    @JavascriptInterface
    fun close() {
        val app = RodoSdk.getApplication() as SmakerApplication
        // Closing with X saves consents only on the cookies splash and dynamic boards. The
        // settings and enable-all views just close, and a null viewType does nothing, leaving the
        // screen open.
        when (viewType) {
            RodoViewType.SPLASH_COOKIES_VIEW -> {
                app.logRodo("klik", "x_akceptacja")
                saveConsents()
                activity!!.closeRodo()
            }

            RodoViewType.SETTINGS_VIEW -> {
                app.logRodo(
                    "klik",
                    "x-polityka_prywatnosci"
                )
                activity!!.closeRodo()
            }

            RodoViewType.SPLASH_ENABLE_ALL_VIEW -> {
                app.logRodo("klik", "x-plansza_po_wyl")
                activity!!.closeRodo()
            }

            RodoViewType.DYNAMIC_VIEW -> {
                saveConsents()
                activity!!.closeRodo()
            }

            else -> {}
        }
    }

    /**
     * The bridge and the client are installed before loadUrl, so the page can call back from its
     * first load; a null URL throws here.
     */
    fun loadContent(webPageUrl: String?) {
        this.webPageUrl = webPageUrl
        val settings = webView.settings
        settings.javaScriptEnabled = true
        webView.addJavascriptInterface(this, "MobileAppConnector")
        webView.webViewClient = RodoWebViewClient(this)
        webView.loadUrl(webPageUrl!!)
    }

    fun saveConsents() {
        // On the cookies splash the accept flag and timestamp are stored and every queried
        // category is set to true. On enable-all, "remind_later_clicked" is stored and every
        // category is likewise set to true. On a dynamic board only the board is marked as
        // displayed, and the settings view stores nothing.
        if (viewType == RodoViewType.SPLASH_COOKIES_VIEW) {
            preferences.preferences.edit()
                .putBoolean("accept_clicked", true)
                .putLong("accept_timestamp_clicked", currentTimestamp / 1000L)
                .apply()
        } else if (viewType == RodoViewType.SPLASH_ENABLE_ALL_VIEW) {
            preferences.preferences.edit().putBoolean("remind_later_clicked", true).apply()
        } else if (viewType == RodoViewType.DYNAMIC_VIEW) {
            DynamicBoardScheduler.saveBoardData(boardData as BoardData)
        }
        if (viewType == RodoViewType.SPLASH_COOKIES_VIEW || viewType == RodoViewType.SPLASH_ENABLE_ALL_VIEW) {
            for (category in queriedCMPsAndCategories) {
                // Each category is applied in its own edit, and listeners are notified once after
                // the loop rather than per category.
                preferences.preferences.edit().putBoolean(category.getPrefName(), true).apply()
            }
            RodoSdk.notifyConsentsChanged()
        }
    }

    override fun onClick(view: View) {
        // Only the cookies and enable-all views send a click event here, but every view type then
        // saves and closes.
        if (view == acceptButton) {
            val app = RodoSdk.getApplication() as SmakerApplication
            if (viewType == RodoViewType.SPLASH_COOKIES_VIEW) {
                app.logRodo("klik", "zaakceptuj")
            } else if (viewType == RodoViewType.SPLASH_ENABLE_ALL_VIEW) {
                val data = preferences.getConsentPairs()
                IwaSdk.sendEvent(
                    data,
                    "rodo",
                    "klik",
                    "wlacz"
                )
            }
            saveConsents()
            activity!!.closeRodo()
        }
    }

    init {
        // The layout must be inflated into this view before the findViewById calls below can find
        // their children.
        val layoutInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.pl_obsalix_rodosdk_rodo_view, this)
        acceptButton = findViewById<Button>(R.id.acceptButton)!!
        progressBarView = findViewById<FrameLayout>(R.id.progressBarView)!!
        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        webView = findViewById<WebView>(R.id.contentWebView)!!
        acceptButton.setOnClickListener(this)
        viewContext = context
        preferences = RodoPreferences.getInstance(context)
        queriedCMPsAndCategories = RodoSdk.getQueriedCMPsAndCategories()
    }
}
