/*
 * Hosts a consent screen whose content is a web page inside RodoView. The launching intent, and
 * any later one delivered through onNewIntent, carries the RodoViewType to show, optional dynamic
 * board data, an accent color resource and whether a result is expected. handleIntent applies
 * these to the view, sends the matching display event and loads the page URL. The view calls
 * closeRodo when the user accepts or closes, and a load error leads to showErrorDialog, which
 * offers a reload or closing. onCreate must set rodoView before handleIntent runs, because
 * handleIntent and onBackPressed dereference it.
 */
package pl.obsalix.rodo

import app.tracking.IwaSdk
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import logging.AppLogger
import debugging.DebugFlags
import pl.obsalix.rodo.dynamic.BoardData
import pl.obsalix.smaker.R
import pl.obsalix.smaker.SmakerApplication

class RodoActivity : AppCompatActivity() {
    /**
     * This is null until onCreate finds it in the inflated layout.
     */
    private var rodoView: RodoView? = null
    private var alertDialog: AlertDialog? = null
    private var viewType: RodoViewType? = null
    private var boardData: Parcelable? = null

    /**
     * Called from the error dialog's close button and from RodoView's accept and close paths. It
     * reports the closing to IwaSdk before finishing.
     */
    fun closeRodo() {
        RodoSdk.getApplication()
        IwaSdk.onRodoClosed()
        finish()
    }

    fun showErrorDialog() {
        // The dialog is built once and then reused, and the isShowing check below keeps repeated
        // load errors from opening it twice.
        if (alertDialog == null) {
            alertDialog = AlertDialog.Builder(this).apply {
                setTitle(R.string.pl_obsalix_rodosdk_rodo_oops)
                setMessage(R.string.pl_obsalix_rodosdk_rodo_alterDialogContentText)
                setPositiveButton(R.string.pl_obsalix_rodosdk_rodo_tryAgain) { _, _ ->
                    rodoView?.webView?.reload()
                }
                setNegativeButton(R.string.pl_obsalix_rodosdk_rodo_close) { _, _ ->
                    closeRodo()
                }

            }.create()
        }
        // show is skipped while the activity is finishing. A BadTokenException, thrown when the
        // window is no longer valid for a dialog, is logged instead of crashing.
        if (!isFinishing && !alertDialog!!.isShowing) {
            try {
                alertDialog!!.show()
            } catch (exception: WindowManager.BadTokenException) {
                AppLogger.logError(exception)
            }
        }
    }

    private fun handleIntent(intent: Intent) {
        // The activity must be started with extras; an intent without them throws here.
        val extras = intent.extras!!
        viewType = extras.getSerializable("view_type_key") as RodoViewType?
        if (viewType == RodoViewType.DYNAMIC_VIEW) {
            // boardData is read only for DYNAMIC_VIEW, so for other types it keeps whatever an
            // earlier intent set.
            boardData = extras.getParcelable("dynamic_board_data")
        }
        if (extras.getBoolean("is_started_for_result", false)) {
            // The result is set up front, so a caller that expects one gets RESULT_OK however the
            // screen ends up closed.
            setResult(RESULT_OK)
        }
        // The extra holds a color resource id, not a color value; the default resource is used
        // when it is absent.
        val rodoColor = extras.getInt(
            "view_color_key",
            R.color.pl_obsalix_rodosdk_rodo_acceptButtonDefaultColor
        )
        val view = rodoView!!
        view.color = rodoColor
        // An IllegalArgumentException while tinting the progress spinner is only logged; the rest
        // of the setup still runs.
        try {
            val color = ContextCompat.getColor(view.viewContext, rodoColor)
            view.progressBar.indeterminateDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN)
        } catch (exception: IllegalArgumentException) {
            AppLogger.e(exception, "Invalid format of color. Please use R.color.name")
        }
        // The page gets the color as six hex digits, without "#" and alpha
        var colorHex = resources.getString(rodoColor)
        val urlBuilder = RodoUrlBuilder()
        urlBuilder.color = "2599b9"
        // For example, "#80123456" becomes "80123456", and because it then has 8 characters its
        // leading alpha pair is dropped, leaving "123456".
        if (colorHex.startsWith("#")) {
            colorHex = colorHex.substring(1)
        }
        if (colorHex.length == 8) {
            colorHex = colorHex.substring(2)
        }
        urlBuilder.color = colorHex
        if (DebugFlags.enabled) {
            AppLogger.d("setColor: %s", colorHex)
        }
        val preferences = RodoPreferences.getInstance(this)
        val type = viewType
        view.viewType = type
        view.boardData = boardData
        // viewType must be present in the extras; a missing or wrong value makes this throw.
        when (type!!) {
            RodoViewType.SPLASH_COOKIES_VIEW -> {
                view.acceptButton.visibility = View.VISIBLE
                view.acceptButton.setText(R.string.pl_obsalix_rodosdk_rodo_accept_regulations)
                // Records that the cookies splash board has been shown at least once.
                view.preferences.preferences.edit().putBoolean("first_time_display", true).apply()
                (RodoSdk.getApplication() as SmakerApplication).logRodo(
                    "wyswietlenie",
                    "plansza_po_splashu"
                )
            }

            RodoViewType.SETTINGS_VIEW -> {
                view.acceptButton.visibility = View.GONE
                (RodoSdk.getApplication() as SmakerApplication).logRodo(
                    "wyswietlenie",
                    "ustawienia_prywatnosci"
                )
            }

            RodoViewType.SPLASH_ENABLE_ALL_VIEW -> {
                view.acceptButton.visibility = View.VISIBLE
                view.acceptButton.setText(R.string.pl_obsalix_rodosdk_rodo_turn_on_regulations)
                // The display time is stored in whole seconds, not milliseconds.
                view.preferences.preferences.edit()
                    .putLong("view_splash_enable_all_board_timestamp", System.currentTimeMillis() / 1000L)
                    .apply()
                RodoSdk.getApplication()
                IwaSdk.sendEvent(
                    view.preferences.getConsentPairs(),
                    "rodo",
                    "wyswietlenie",
                    "plansza"
                )
            }

            RodoViewType.DYNAMIC_VIEW -> {
                view.acceptButton.visibility = View.VISIBLE
                view.acceptButton.setText(R.string.pl_obsalix_rodosdk_rodo_accept_regulations)
            }
        }
        // The cookies and settings views build their URL from getSplashCategories, while the
        // enable-all view uses getQueriedCMPsAndCategories. A dynamic board supplies its own URL,
        // so boardData must be a BoardData for that type.
        val url = when (type) {
            RodoViewType.SPLASH_COOKIES_VIEW, RodoViewType.SETTINGS_VIEW -> urlBuilder.build(
                preferences,
                RodoSdk.getSplashCategories(),
                RodoSdk.getServiceName(),
                RodoSdk.getAppVersion(),
                type.getUrlPath()
            )
            RodoViewType.SPLASH_ENABLE_ALL_VIEW -> urlBuilder.build(
                preferences,
                RodoSdk.getQueriedCMPsAndCategories(),
                RodoSdk.getServiceName(),
                RodoSdk.getAppVersion(),
                type.getUrlPath()
            )
            RodoViewType.DYNAMIC_VIEW -> (boardData as BoardData).url
        }
        rodoView!!.loadContent(url)
    }

    override fun onBackPressed() {
        // Only the settings view closes when there is no page to go back to
        if (viewType!! == RodoViewType.SETTINGS_VIEW) {
            val view = rodoView
            if (view == null || !view.webView.canGoBack()) {
                closeRodo()
                return
            }
            view.webView.goBack()
        } else {
            // The other views ignore back when the page has no history, so they can only be left
            // through the page or the accept button.
            val view = rodoView
            if (view != null && view.webView.canGoBack()) {
                view.webView.goBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drawing is edge to edge under a transparent status bar; the insets listener set below
        // pads rodoView by the system bar insets so the content stays clear of them.
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pl_obsalix_rodosdk_rodo)
        rodoView =
            findViewById<RodoView>(R.id.pl_obsalix_rodosdk_rodoContentView)?.apply { activity = this@RodoActivity }
        // The screen name is the app's app_iwa_name string followed by "_rodo".
        val screen: String = (RodoSdk.getApplication() as SmakerApplication).resources.getString(
            pl.obsalix.smaker.R.string.app_iwa_name
        ) + "_rodo"
        AppLogger.d("onPageView(pageName: %s)", screen)
        IwaSdk.sendScreenView(screen, null, false)
        handleIntent(intent)
        // The listener is registered after handleIntent has loaded the page; it only adjusts
        // padding.
        ViewCompat.setOnApplyWindowInsetsListener(rodoView!!) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // setNavigationBarContrastEnforced exists only from API 29, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(true)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Re-running handleIntent lets an instance that is already open switch to the new view
        // type and reload the page.
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        RodoSdk.getApplication()
        // The activity's hashCode identifies it to the app state tracker, and onResume reports
        // with the same value.
        IwaSdk.appState.activityPaused(hashCode())
    }

    override fun onResume() {
        super.onResume()
        RodoSdk.getApplication()
        IwaSdk.appState.activityResumed(hashCode())
    }

    companion object {
        const val DEFAULT_RESULT = 0
    }
}
