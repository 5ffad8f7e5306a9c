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

import androidx.fragment.app.a_2
import androidx.fragment.app.g1
import androidx.fragment.app.i1_2
import androidx.fragment.app.l1_2
import androidx.fragment.app.u1_2
import androidx.fragment.app.v1_2
import androidx.lifecycle.MutableLiveData as p0
import androidx.navigation.fragment.NavHostFragment

import app.holder.TaggedHolder
import app.navigation.ProviderTask
import app.navigation2.ListenerAdapter
import app.util4.CallbackAdapter

import pl.obsalix.smaker.R as MaterialR
import com.google.android.material.internal.m_2
import com.google.android.material.internal.n_2

import pl.obsalix.smaker.R

import r6.b_2

import s8.e_2

import y1.a0_2

class SmakerBottomNavigation(context: Context, attrs: AttributeSet?) : e_2(context, attrs, MaterialR.style.Widget_Design_BottomNavigationView) {

    companion object {
        /**
         * Order matters: the first page supplies defaultItemId and firstFragmentTag.
         */
        val PAGES = TaggedHolder(listOf(Page.HOME, Page.SHOPPING, Page.PLANNER, Page.COOKBOOKS, Page.PROFILE))
        private const val SPLASH_TAG = "bottomNavigation#splash"
    }

    private var navHostContainerId: Int = -1
    private val tagsByItemId = SparseArray<String>()
    private lateinit var fragmentManager: l1_2
    private lateinit var firstFragmentTag: String
    private var defaultItemId = 0
    private var firstFragmentSelected = false
    private var currentTag = SPLASH_TAG

    /**
     * Holds the controller of whichever host is currently visible; setup returns this same
     * instance.
     */
    private val backStackLiveData = p0<a0_2>()

    init {
        val attributes = m_2.e(
            getContext(),
            attrs,
            MaterialR.styleable.BottomNavigationView,
            0,
            MaterialR.style.Widget_Design_BottomNavigationView
        )
        val typedArray = attributes.c as TypedArray
        setItemHorizontalTranslationEnabled(typedArray.getBoolean(MaterialR.styleable.BottomNavigationView_itemHorizontalTranslationEnabled, true))
        if (typedArray.hasValue(MaterialR.styleable.BottomNavigationView_android_minHeight)) {
            minimumHeight = typedArray.getDimensionPixelSize(MaterialR.styleable.BottomNavigationView_android_minHeight, 0)
        }
        attributes.F()

        n_2.a(this, b_2(1))
    }

    fun setupWithNavController(fragmentManager: l1_2, showSplash: Boolean): p0<a0_2> {
        this.fragmentManager = fragmentManager
        navHostContainerId = R.id.navHostContainer

        PAGES.first.forEachIndexed { index, page ->
            val tag = page.tag
            val navHostFragment = getOrCreateHostFragment(page.navigationResId, tag)

            // The id is read from the host's controller graph; the first page's id becomes
            // defaultItemId and each id is mapped to its page tag.
            val id = navHostFragment.let { it.m().b.h().b.a }
            if (index == 0) {
                defaultItemId = id
            }

            tagsByItemId.put(id, page.tag)
            // Without a splash, only the host matching the already selected item gets op code 7,
            // goes through m and is published; every other host goes through j.
            if (!showSplash && selectedItemId == id) {
                backStackLiveData.l(navHostFragment.m())

                a_2(fragmentManager).apply {
                    b(u1_2(navHostFragment, 7))
                    m(navHostFragment)
                    i()
                }

                currentTag = page.tag
            } else {
                a_2(fragmentManager).apply {
                    j(navHostFragment)
                    i()
                }
            }
        }

        if (showSplash) {
            val splashTag = SPLASH_TAG
            // An earlier splash host is handed to l and committed before getOrCreateHostFragment
            // looks the splash tag up again.
            val previousFragment = fragmentManager.E(splashTag)
            if (previousFragment != null) {
                a_2(fragmentManager).apply {
                    l(previousFragment)
                    i()
                }
            }

            val navHostFragment = getOrCreateHostFragment(R.navigation.splash, splashTag)

            backStackLiveData.l(navHostFragment.m())
            a_2(fragmentManager).apply {
                b(u1_2(navHostFragment, 7))
                m(navHostFragment)
                i()
            }

            currentTag = SPLASH_TAG
        }

        firstFragmentTag = tagsByItemId.get(defaultItemId)
        // True only when no splash is shown and the first page is the selected one.
        firstFragmentSelected = currentTag == firstFragmentTag

        setOnItemSelectedListener(ListenerAdapter(this, 0))

        setupItemReselected(tagsByItemId)
        val stackListener = g1 {
            // Selects the first tab again once its entry is no longer on the back stack
            if (!firstFragmentSelected) {
                val manager = this.fragmentManager
                val tag = firstFragmentTag
                // The record h counts as one extra entry after list d: with three list entries and
                // h set, indices 0 to 3 are visited and index 3 reads h.
                val backStackCount = manager.d.size + if (manager.h != null) 1 else 0
                var first = false
                for (i in 0 until backStackCount) {
                    val entry: v1_2 = if (i == manager.d.size) {
                        manager.h ?: throw IndexOutOfBoundsException()
                    } else {
                        manager.d[i] as a_2
                    }
                    if (entry.i == tag) {
                        first = true
                        break
                    }
                }
                // No entry named after the first page remains, so the first tab is selected again.
                if (!first) selectedItemId = defaultItemId
            }

            backStackLiveData.d()?.let { controller ->
                val impl = controller.b
                if (impl.g() == null) {
                    controller.c(impl.h().b.a, null)
                }
            }
        }

        fragmentManager.o.add(stackListener)

        return backStackLiveData
    }

    private fun setupItemReselected(tagsByItemId: SparseArray<String>) {
        setOnItemReselectedListener(CallbackAdapter(6, tagsByItemId, this))
    }

    fun selectTab(itemId: Int): Boolean {
        val newlySelectedItemTag = tagsByItemId[itemId]
        // When P() reports true nothing changes and false is returned.
        if (fragmentManager.P()) return false
        if (currentTag != newlySelectedItemTag) {
            // Every non-splash switch starts from the first page, since other tabs only ever sit
            // above its named entry.
            val selectFrom = if (currentTag == SPLASH_TAG) SPLASH_TAG else firstFragmentTag
            if (selectFrom == SPLASH_TAG) {
                val splashFragment = fragmentManager.E(selectFrom) as NavHostFragment
                a_2(fragmentManager).apply {
                    l(splashFragment)
                    g()
                }
            }

            // Queues a pop back to the entry named selectFrom. Selecting HOME after leaving it
            // needs no transaction; this pop is the whole switch.
            fragmentManager.x(i1_2(fragmentManager, selectFrom, -1), false)
            val selectedFragment = fragmentManager.E(newlySelectedItemTag) as NavHostFragment
            // A transaction is skipped only when returning to the first page from a normal tab.
            if (currentTag == SPLASH_TAG || firstFragmentTag != newlySelectedItemTag) {
                a_2(fragmentManager).apply {
                    b = R.anim.fragment_open_enter
                    c = R.anim.fragment_open_exit
                    d = R.anim.fragment_open_enter
                    e = R.anim.fragment_open_exit
                    b(u1_2(selectedFragment, 7))
                    m(selectedFragment)
                    fragmentManager.E(selectFrom)?.let {
                        j(it)
                        // Naming the entry after the first page lets later pops and the back-stack
                        // listener find it.
                        if (selectFrom == firstFragmentTag) c(firstFragmentTag)
                    }
                    p = true
                    g()
                }
            }

            // An itemId not registered in setup has a null tag and makes this branch throw.
            currentTag = newlySelectedItemTag!!
            firstFragmentSelected = currentTag == firstFragmentTag
            backStackLiveData.l(selectedFragment.m())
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
        val previousFragment = fragmentManager.E(tag)
        if (previousFragment != null) {
            return previousFragment as NavHostFragment
        }
        val navHostFragment = ProviderTask.newGraphFragment(resId)

        a_2(fragmentManager).apply {
            d(R.id.navHostContainer, navHostFragment, tag, 1)
            i()
        }

        return navHostFragment
    }
}
