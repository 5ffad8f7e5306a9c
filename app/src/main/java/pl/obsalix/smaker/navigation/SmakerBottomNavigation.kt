/*
 * Runs a bottom navigation bar that keeps one NavHostFragment per page in a shared container, each
 * found again by its page tag. setupWithNavController must be called first: it stores the fragment
 * manager, finds or creates every page host, shows the selected page or a splash host, and
 * installs the listeners. selectTab then swaps hosts, recording each switch under the first page's
 * tag. The visible host's controller is published through the LiveData that setup returns, and the
 * back-stack listener reselects the first tab once that entry is gone.
 */
package pl.obsalix.smaker.navigation

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.SparseArray

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData as p0
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import app.navigation2.ListenerAdapter
import app.util4.CallbackAdapter

import pl.obsalix.smaker.R as MaterialR
import com.google.android.material.bottomnavigation.BottomNavigationView

import pl.obsalix.smaker.R

class SmakerBottomNavigation(context: Context, attrs: AttributeSet?) : BottomNavigationView(context, attrs) {

    companion object {
        /**
         * Order matters: the first page supplies defaultItemId and firstFragmentTag.
         */
        val PAGES = listOf(Page.HOME, Page.SHOPPING, Page.PLANNER, Page.COOKBOOKS, Page.PROFILE)
        private const val SPLASH_TAG = "bottomNavigation#splash"
    }

    private var navHostContainerId: Int = -1
    private val tagsByItemId = SparseArray<String>()
    lateinit var fragmentManager: FragmentManager
    private lateinit var firstFragmentTag: String
    private var defaultItemId = 0
    private var firstFragmentSelected = false
    private var currentTag = SPLASH_TAG

    /**
     * Holds the controller of whichever host is currently visible; setup returns this same
     * instance.
     */
    private val backStackLiveData = p0<NavController>()

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            MaterialR.styleable.BottomNavigationView,
            0,
            MaterialR.style.Widget_Design_BottomNavigationView
        )
        setItemHorizontalTranslationEnabled(typedArray.getBoolean(MaterialR.styleable.BottomNavigationView_itemHorizontalTranslationEnabled, true))
        if (typedArray.hasValue(MaterialR.styleable.BottomNavigationView_android_minHeight)) {
            minimumHeight = typedArray.getDimensionPixelSize(MaterialR.styleable.BottomNavigationView_android_minHeight, 0)
        }
        typedArray.recycle()
    }

    fun setupWithNavController(fragmentManager: FragmentManager, showSplash: Boolean): p0<NavController> {
        this.fragmentManager = fragmentManager
        navHostContainerId = R.id.navHostContainer

        PAGES.forEachIndexed { index, page ->
            val tag = page.tag
            val navHostFragment = getOrCreateHostFragment(page.navigationResId, tag)

            // The id is read from the host's controller graph; the first page's id becomes
            // defaultItemId and each id is mapped to its page tag.
            val id = navHostFragment.let { it.navController.graph.id }
            if (index == 0) {
                defaultItemId = id
            }

            tagsByItemId.put(id, page.tag)
            // Without a splash, only the host matching the already selected item is attached, made
            // primary and published; every other host is detached.
            if (!showSplash && selectedItemId == id) {
                backStackLiveData.value = navHostFragment.navController

                fragmentManager.beginTransaction().apply {
                    attach(navHostFragment)
                    setPrimaryNavigationFragment(navHostFragment)
                    commitNow()
                }

                currentTag = page.tag
            } else {
                fragmentManager.beginTransaction().apply {
                    detach(navHostFragment)
                    commitNow()
                }
            }
        }

        if (showSplash) {
            val splashTag = SPLASH_TAG
            // An earlier splash host is removed and committed before getOrCreateHostFragment
            // looks the splash tag up again.
            val previousFragment = fragmentManager.findFragmentByTag(splashTag)
            if (previousFragment != null) {
                fragmentManager.beginTransaction().apply {
                    remove(previousFragment)
                    commitNow()
                }
            }

            val navHostFragment = getOrCreateHostFragment(R.navigation.splash, splashTag)

            backStackLiveData.value = navHostFragment.navController
            fragmentManager.beginTransaction().apply {
                attach(navHostFragment)
                setPrimaryNavigationFragment(navHostFragment)
                commitNow()
            }

            currentTag = SPLASH_TAG
        }

        firstFragmentTag = tagsByItemId.get(defaultItemId)
        // True only when no splash is shown and the first page is the selected one.
        firstFragmentSelected = currentTag == firstFragmentTag

        setOnItemSelectedListener(ListenerAdapter(this, 0))

        setupItemReselected(tagsByItemId)
        val stackListener = FragmentManager.OnBackStackChangedListener {
            // Selects the first tab again once its entry is no longer on the back stack
            if (!firstFragmentSelected) {
                val manager = this.fragmentManager
                val tag = firstFragmentTag
                val backStackCount = manager.backStackEntryCount
                var first = false
                for (i in 0 until backStackCount) {
                    val entry: FragmentManager.BackStackEntry = manager.getBackStackEntryAt(i)
                    if (entry.name == tag) {
                        first = true
                        break
                    }
                }
                // No entry named after the first page remains, so the first tab is selected again.
                if (!first) selectedItemId = defaultItemId
            }

            backStackLiveData.value?.let { controller ->
                if (controller.currentDestination == null) {
                    controller.navigate(controller.graph.id, null)
                }
            }
        }

        fragmentManager.addOnBackStackChangedListener(stackListener)

        return backStackLiveData
    }

    private fun setupItemReselected(tagsByItemId: SparseArray<String>) {
        setOnItemReselectedListener(CallbackAdapter(6, tagsByItemId, this))
    }

    fun selectTab(itemId: Int): Boolean {
        val newlySelectedItemTag = tagsByItemId[itemId]
        // When the state is already saved nothing changes and false is returned.
        if (fragmentManager.isStateSaved) return false
        if (currentTag != newlySelectedItemTag) {
            // Every non-splash switch starts from the first page, since other tabs only ever sit
            // above its named entry.
            val selectFrom = if (currentTag == SPLASH_TAG) SPLASH_TAG else firstFragmentTag
            if (selectFrom == SPLASH_TAG) {
                val splashFragment = fragmentManager.findFragmentByTag(selectFrom) as NavHostFragment
                fragmentManager.beginTransaction().apply {
                    remove(splashFragment)
                    commit()
                }
            }

            // Queues a pop back to the entry named selectFrom. Selecting HOME after leaving it
            // needs no transaction; this pop is the whole switch.
            fragmentManager.popBackStack(selectFrom, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
            // A transaction is skipped only when returning to the first page from a normal tab.
            if (currentTag == SPLASH_TAG || firstFragmentTag != newlySelectedItemTag) {
                fragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        R.anim.fragment_open_enter,
                        R.anim.fragment_open_exit,
                        R.anim.fragment_open_enter,
                        R.anim.fragment_open_exit
                    )
                    attach(selectedFragment)
                    setPrimaryNavigationFragment(selectedFragment)
                    fragmentManager.findFragmentByTag(selectFrom)?.let {
                        detach(it)
                        // Naming the entry after the first page lets later pops and the back-stack
                        // listener find it.
                        if (selectFrom == firstFragmentTag) addToBackStack(firstFragmentTag)
                    }
                    setReorderingAllowed(true)
                    commit()
                }
            }

            // An itemId not registered in setup has a null tag and makes this branch throw.
            currentTag = newlySelectedItemTag!!
            firstFragmentSelected = currentTag == firstFragmentTag
            backStackLiveData.value = selectedFragment.navController
            return true
        }
        return false
    }

    fun getCurrentSelectedItemId(): Int {
        return selectedItemId
    }

    /**
     * Needs fragmentManager from setupWithNavController; an existing fragment with the tag is
     * reused, otherwise a new graph host is added to navHostContainer under that tag and
     * committed.
     */
    fun getOrCreateHostFragment(resId: Int, tag: String): NavHostFragment {
        val previousFragment = fragmentManager.findFragmentByTag(tag)
        if (previousFragment != null) {
            return previousFragment as NavHostFragment
        }
        val navHostFragment = NavHostFragment.create(resId)

        fragmentManager.beginTransaction().apply {
            add(R.id.navHostContainer, navHostFragment, tag)
            commitNow()
        }

        return navHostFragment
    }
}
