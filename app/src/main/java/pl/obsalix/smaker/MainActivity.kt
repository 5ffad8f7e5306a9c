/*
 * The app's single activity. It hosts the five tabs (one NavHostFragment each, kept by the bottom
 * navigation in the navigation host container), the main toolbar, the fullscreen container and
 * the coordinator that holds snackbars and bottom sheets. It hands the launch intent to
 * handleDynamicLinkAction once, applies each destination's configuration through the navigation
 * dispatcher, and refreshes the signed-in user's data after each idle timeout. A fresh start checks
 * for an app update through the device store's UpdateController (UpdateControllerProvider).
 */
package pl.obsalix.smaker

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.k1_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import app.config.UpdateControllerProvider
import app.config.UpdateController
import app.deeplink.PushServiceProvider
import app.navigation2.NavigationDispatcher
import app.voice.SpeechDetector
import assistant.AssistantManager
import com.google.firebase.perf.FirebasePerformance
import holders.StateHolder
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import pl.obsalix.backend.MappingFunction
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.rodo.RodoHelper
import pl.obsalix.smaker.accountlogin.Referer
import pl.obsalix.smaker.databinding.ActivityMainBinding
import pl.obsalix.smaker.navigation.SmakerBottomNavigation
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle
import pl.obsalix.smaker.reader.slider.ContentsSliderType
import pl.obsalix.smaker.views.MainToolbarView

class MainActivity : AppCompatActivity() {

    companion object {
        /**
         * The screen width in pixels, set when the activity is created; views size their tiles
         * from it.
         */
        var screenWidth = 0
    }

    lateinit var binding: ActivityMainBinding
    lateinit var dialogManager: DialogManager
    private lateinit var navigationDispatcher: NavigationDispatcher

    /**
     * The in-app update check of the device's store (Play or AppGallery).
     */
    lateinit var updateController: UpdateController

    /**
     * The voice assistant of cooking mode; the fragments use it as their voice handler.
     */
    val assistantManager = AssistantManager()

    val mainToolbarView: MainToolbarView
        get() = binding.toolbar

    /**
     * The visible tab's NavController, published by the bottom navigation.
     */
    var bottomNavLiveData: LiveData<NavController>? = null

    val uiUpdater = NavController.OnDestinationChangedListener { controller, destination, _ ->
        navigationDispatcher.navigate(controller, destination)
    }

    /**
     * Set once the launch intent has been acted on, so a recreated activity doesn't act on it again.
     */
    var intentHandled = false

    /**
     * Whether the user was signed in when the tabs' root screens were built; their view models
     * read the sign-in state once.
     */
    private var tabsSignedIn = false

    /**
     * The tags of the tabs whose root screens are still to be built anew.
     */
    private val staleTabs = HashSet<String>()

    val idleTimeoutNanos = TimeUnit.MINUTES.toNanos(5)
    var lastInteractionNanos = System.nanoTime() + idleTimeoutNanos

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        screenWidth = resources.displayMetrics.widthPixels
        SmakerService.contextRef = WeakReference(this)
        intentHandled = savedInstanceState?.getBoolean("intentHandled") ?: false

        dialogManager = DialogManager(binding.coordinatorLayout, this)
        assistantManager.activityHolder = this
        assistantManager.workController = SpeechDetector()
        assistantManager.workController.textHandlers.add(AssistantStringHandler(assistantManager))
        assistantManager.workController.highlightHandlers.add(HighlightDataChangeHandler(assistantManager))
        assistantManager.workController.assistant.setAssistanceHandler(StateHolder(assistantManager))
        assistantManager.workController.assistant.initialize(this, AssistantStatePresenter(assistantManager)::onAssistantStateChanged)
        navigationDispatcher = NavigationDispatcher(binding.bottomNavigation, binding.toolbar, this)
        tabsSignedIn = SmakerService.isUserSignedIn()
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) = rebuildTab(f)
        }, false)
        val controllers = binding.bottomNavigation.setupWithNavController(supportFragmentManager, savedInstanceState == null)
        bottomNavLiveData = controllers
        val onController = MainActivityCallback(this, 0)
        controllers.observe(this) { onController(it) }

        // A fresh start asks the link service for the intent's dynamic link, which k1_2 hands to
        // handleDynamicLinkAction through DynamicLinkHandler.
        if (savedInstanceState == null) PushServiceProvider.implementation.handleResult(this, intent, k1_2(23, FirebasePerformance.startTrace("dynamic_link"), this), MappingFunction<Unit>())
        // A fresh start shows the splash first; the splash hands the intent over after it.
        if (!intentHandled && savedInstanceState != null) handleDynamicLinkAction(null)
        // A fresh start opens the consent assistant's cookies splash until it has been shown once.
        if (savedInstanceState == null) RodoHelper.showSplashIfNotDisplayed(this)
        lifecycleScope.launch { MainActivityRefreshLoop(this@MainActivity) }
        updateController = UpdateControllerProvider(this, binding.coordinatorLayout, lifecycleScope).controller
        // A fresh start checks for an update; a recreated activity doesn't offer it again.
        if (savedInstanceState == null) updateController.checkForUpdate()
    }

    override fun onResume() {
        super.onResume()
        updateController.registerListener()
    }

    override fun onPause() {
        updateController.unregisterListener()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("intentHandled", intentHandled)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        lastInteractionNanos = System.nanoTime() + idleTimeoutNanos
    }

    fun setBottomNavigationVisible(visible: Boolean) {
        binding.bottomNavigation.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Goes back to the referer's tab and, when the referer carries an action on content, opens
     * that content and runs the action.
     */
    fun navigateToReferer(referer: Referer) {
        rebuildTabsOnSignInChange()
        binding.bottomNavigation.selectedItemId = referer.page.id
        val action = referer.action
        if (action != null && referer.contentIdentifier != null) {
            ContentActionRunnable(this, referer, action).run()
        }
    }

    /**
     * Once the sign-in state differs from the one the tabs were built with (after a sign-in or a
     * sign-out), every tab goes back to its graph's start, whose root screen and view model are
     * built anew: a shown tab at once, a hidden one when it starts again.
     */
    fun rebuildTabsOnSignInChange() {
        if (tabsSignedIn == SmakerService.isUserSignedIn()) return
        tabsSignedIn = !tabsSignedIn
        SmakerBottomNavigation.PAGES.mapTo(staleTabs) { it.tag }
        supportFragmentManager.fragments.forEach { rebuildTab(it) }
    }

    /**
     * A hidden host's fragment manager takes no navigation until it starts.
     */
    private fun rebuildTab(host: Fragment) {
        if (host.tag !in staleTabs || host.childFragmentManager.isStateSaved) return
        staleTabs.remove(host.tag)
        val controller = (host as NavHostFragment).navController
        controller.navigate(controller.graph.id, null, navOptions { popUpTo(controller.graph.id) { inclusive = true } })
    }

    /**
     * Opens the given contents in the reader of the visible tab, scrolled to the comment input
     * when asked.
     */
    fun showContentPreviews(identifiers: List<ContentIdentifier>, scrollToAddComment: Boolean) {
        bottomNavLiveData?.value?.navigate(
            ActionGlobalContentsSliderFragment(
                ContentsSliderBundle(
                    ContentsSliderType.DYNAMIC_CONTENT_PREVIEWS,
                    identifiers,
                    scrollToAddComment = scrollToAddComment
                )
            )
        )
    }
}
