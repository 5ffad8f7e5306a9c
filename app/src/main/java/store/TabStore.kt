/*
 * Per-fragment store of the profile content tabs: one holder (adapter plus attached RecyclerView)
 * per tab type, kept across view recreation, and the flag set once the tabs are built.
 */
package store

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import pl.obsalix.smaker.profile.myprofile.ErrorState
import pl.obsalix.smaker.profile.myprofile.MyProfileRecyclerHolder
import pl.obsalix.smaker.profile.myprofile.ProfileContentPagingSource
import pl.obsalix.smaker.profile.myprofile.ProfileContentType
import pl.obsalix.smaker.profile.myprofile.ProfileSectionState

class TabStore(initialCapacity: Int) {

    val holders = LinkedHashMap<ProfileContentType, MyProfileRecyclerHolder>(initialCapacity)

    var initialized = false

    /** Maps a tab adapter's refresh load state to the tab's section state. */
    fun toSectionState(adapter: PagingDataAdapter<*, *>, loadStates: CombinedLoadStates): ProfileSectionState =
        when (val refresh = loadStates.refresh) {
            is LoadState.Error -> ErrorState(refresh.error) { adapter.retry() }
            is LoadState.Loading -> ProfileSectionState.INITIAL
            else -> ProfileSectionState.Loaded
        }

    /** Database ids of the lists of the given tab types that have a built tab. */
    fun createFilter(vararg types: ProfileContentType): ArrayList<Int> =
        types.filter { holders.containsKey(it) }.mapNotNullTo(ArrayList()) { ProfileContentPagingSource.databaseIds[it] }
}
