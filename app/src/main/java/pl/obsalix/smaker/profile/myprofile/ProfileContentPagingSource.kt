/*
 * Pages one tab of a user's profile: the user's contents (All), recipes (Recipe) or cookbooks
 * (Cookbook), from the service's paging registries. Each first-page load publishes the list's live item
 * count to count and scrolls the tab's list back to the top. The database id of the newest list of
 * each tab is kept in databaseIds, where the recipe options look up the lists to remove from.
 */
package pl.obsalix.smaker.profile.myprofile

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.inmemory.database.InMemoryDatabase
import pl.obsalix.backend.paging.LocalIdHolder
import pl.obsalix.backend.pojo.database.ItemsDatabase

class ProfileContentPagingSource(
    tabType: ProfileContentType,
    userId: Long,
    private val count: MutableLiveData<MutableLiveData<Int>>,
    private val scrollToTop: () -> Unit,
) : PagingSource<Int, LocalIdHolder>() {

    private val list = InMemoryDatabase.resolvePage(
        when (tabType) {
            ProfileContentType.All -> SmakerService.databases.previewPages
            ProfileContentType.Recipe -> SmakerService.databases.recipePages
            ProfileContentType.Cookbook -> SmakerService.databases.cookbookTitles
        },
        userId,
        null
    )

    init {
        databaseIds[tabType] = list.initialPage
    }

    private val source = SmakerService.createPagingSource(ItemsDatabase(list)).also {
        // The list invalidates the wrapped source; this source must follow it.
        it.registerInvalidatedCallback { invalidate() }
    }

    override fun getRefreshKey(state: PagingState<Int, LocalIdHolder>): Int? = source.getRefreshKey(state)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LocalIdHolder> {
        val result = source.load(params)
        if (params.key == null && result is LoadResult.Page) {
            list.countLiveData.postValue(list.totalCount ?: result.data.size)
            count.postValue(list.countLiveData)
            scrollToTop()
        }
        return result
    }

    companion object {
        val databaseIds = HashMap<ProfileContentType, Int>()
    }
}
