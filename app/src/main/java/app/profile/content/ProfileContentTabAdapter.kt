/*
 * Supplies one ViewPager2 page per profile tab type and gives each page that tab's content adapter
 * from tabRegistry. Binding sets up the page's grid once, passes lifecycleOwner and eventListener
 * to the content adapter, and moves the adapter onto the page's RecyclerView. saveState writes
 * page view states from the holders created so far, and they are restored lazily as pages are
 * bound.
 */
package app.profile.content

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewpager2.adapter.StatefulAdapter
import app.binding.ItemViewHolderBinding
import store.TabStore
import java.util.WeakHashMap
import pl.obsalix.smaker.R
import pl.obsalix.smaker.profile.myprofile.MyProfileRecyclerHolder
import pl.obsalix.smaker.profile.myprofile.ProfileContentType
import pl.obsalix.smaker.profile.myprofile.UserProfileFragment
import pl.obsalix.smaker.profile.tabs.ProfileContentTabAdapter.AdapterSavedState
import pl.obsalix.smaker.profile.tabs.ProfileContentTabAdapter.PageState
import pl.obsalix.smaker.profile.tabs.ProfileContentTabView

class ProfileContentTabAdapter constructor(
    val tabRegistry: TabStore,
) : RecyclerView.Adapter<ProfileTabViewHolder>(), StatefulAdapter {

    var tabTypes: List<ProfileContentType> = emptyList()

    lateinit var lifecycleOwner: LifecycleOwner
    lateinit var eventListener: UserProfileFragment

    /**
     * Weak keys let saveState reach every created page holder without keeping discarded holders
     * alive.
     */
    val holders = WeakHashMap<ProfileTabViewHolder, Any>()

    /**
     * Set by restoreState and consumed entry by entry in onBindViewHolder; it becomes null once
     * every saved page has been restored.
     */
    internal var savedState: AdapterSavedState? = null

    init {
        setHasStableIds(true)
    }

    /**
     * Pairs each holder's selectedPosition, which binding sets to the tab ordinal, with its view
     * hierarchy state. holders is kept, so a second call saves the same pages again.
     */
    override fun saveState(): Bundle {
        val list = ArrayList<PageState>()
        for ((holder, _) in holders) {
            val state = SparseArray<Parcelable>()
            holder.itemView.saveHierarchyState(state)
            list += PageState(holder.selectedPosition, state)
        }
        val bundle = Bundle()
        val savedState = AdapterSavedState(list)
        bundle.putParcelable("profileContentTabAdapterState", savedState)
        return bundle
    }

    override fun restoreState(state: Parcelable) {
        if (state is Bundle) {
            // Without a class loader the Bundle cannot unmarshal the custom AdapterSavedState
            // parcelable.
            if (state.getClassLoader() == null) {
                state.setClassLoader(ProfileContentTabAdapter::class.java.classLoader)
            }
            val adapterState = BundleCompat.getParcelable(state, "profileContentTabAdapterState", AdapterSavedState::class.java)
            savedState = adapterState
        }
    }

    override fun getItemCount(): Int {
        return tabTypes.size
    }

    /**
     * Both the id and the view type come from the tab ordinal, so each tab type keeps a distinct
     * id and holder type.
     */
    override fun getItemId(position: Int): Long {
        val type = tabTypes[position]
        return type.ordinal.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val type = tabTypes[position]
        return type.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ProfileTabViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tab_profile_content, parent, false) as ProfileContentTabView
        val callbacks = ItemViewHolderBinding(view, 23)
        val holder = ProfileTabViewHolder(this, callbacks)
        holders[holder] = Any()
        return holder
    }

    override fun onBindViewHolder(
        holder: ProfileTabViewHolder,
        position: Int,
    ) {
        val type = tabTypes[position]
        val tabTypeId = type.ordinal

        // saveState later stores this value, so it must remain the tab ordinal that restoring
        // matches against.
        holder.selectedPosition = tabTypeId
        val stateValue = savedState
        if (stateValue != null) {
            // Example: states were saved for ordinals 0 and 2. Binding tab 2 restores and removes
            // its entry, binding tab 0 does the same, and the emptied list then clears savedState.
            val index = stateValue.viewsStates.indexOfFirst { it.id == tabTypeId }
            if (index >= 0) {
                val pageState = stateValue.viewsStates[index]
                holder.itemView.restoreHierarchyState(pageState.state)
                stateValue.viewsStates.removeAt(index)
            }
            if (stateValue.viewsStates.isEmpty()) {
                savedState = null
            }
        }

        val tabView = holder.binding.rootView as ProfileContentTabView
        val listener = holder.listener
        val lifecycle = listener.lifecycleOwner
        val owner = listener.eventListener
        val registry = listener.tabRegistry
        // Every tab type needs an entry in tabRegistry.map; otherwise requireNotNull throws
        // IllegalArgumentException.
        val holderValue = requireNotNull(registry.holders[type])
        val recyclerHolder = holderValue as MyProfileRecyclerHolder

        val profileAdapter = recyclerHolder.binding
        val profileAdapterBinding = profileAdapter
        val binding = tabView.binding
        // The layout manager and spacing are set up only on a page's first bind, and the flag
        // keeps rebinding from repeating this setup.
        if (!tabView.isInitialized) {
            val contentRecyclerView = binding.secondaryRoot as RecyclerView
            val items = ProfileItemType.values()
            val context = contentRecyclerView.context
            val layoutManager = GridLayoutManager(context, 2)
            layoutManager.spanSizeLookup = ProfileSpanSizeLookup(items, recyclerHolder, type)
            contentRecyclerView.layoutManager = layoutManager

            val divider = DividerItemDecoration(contentRecyclerView.context, DividerItemDecoration.VERTICAL)
            val resources = contentRecyclerView.resources
            val drawable = resources.getDrawable(R.drawable.item_spacing_small, null)
            divider.setDrawable(drawable!!)
            contentRecyclerView.addItemDecoration(divider)
            tabView.isInitialized = true
        }

        val lifecycleOwnerVal = lifecycle
        // These are assigned before the adapter is attached, because binding its rows reads these
        // lateinit properties.
        profileAdapterBinding.lifecycleOwner = lifecycleOwnerVal
        val fragment = owner
        profileAdapterBinding.eventListener = fragment

        val recyclerView = tabView.binding.secondaryRoot as RecyclerView
        val currentRecyclerView = recyclerHolder.recyclerView
        // Detaches the tab's content adapter from whichever RecyclerView last held it before
        // setting it on this page, and the holder then records the new view.
        if (currentRecyclerView != null) {
            currentRecyclerView.setAdapter(null)
        }
        recyclerHolder.recyclerView = null
        recyclerView.setAdapter(profileAdapterBinding)
        recyclerHolder.recyclerView = recyclerView
    }

}
