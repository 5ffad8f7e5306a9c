/*
 * Pages the cookbooks of the account given by cookbookId from the backend and converts them to
 * Cookbook objects. A known total comes from app preferences only when the list belongs to the
 * current user.
 */
package pl.obsalix.backend.paging.cookbook

import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.api.PageResult
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.pojo.cookbook.ACookbook
import pl.obsalix.backend.paging.AbstractPagingDatabase
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.user.UserAuthRepository

class UserCookbookPagingSource(
        pageSize: Int,
        val cookbookId: Long,
        val api: BackendApi,
        val myAccount: UserAuthRepository,
) : AbstractPagingDatabase<Cookbook, ACookbook, PageResult<ACookbook>>(pageSize) {

    override suspend fun loadRange(offset: Int, limit: Int): PageResult<ACookbook> {
        return api.loadUserCookbooks(cookbookId, offset, limit)
    }

    /**
     * A negative stored count such as -1, or another user's id, yields null and leaves the total
     * unknown. A stored 0 is a valid known total.
     */
    override val startIndex: Int?
        get() = if (AppPreferences.myCookbooksCountHint >= 0 && myAccount.isCurrentUser(cookbookId)) AppPreferences.myCookbooksCountHint else null

    override suspend fun resolveItems(list: ArrayList<ACookbook>): List<Cookbook> {
        val isCurrentUser = myAccount.isCurrentUser(cookbookId)
        // The flag is set on the raw items before they are converted, and it is true only when
        // cookbookId belongs to the current user.
        list.forEach {
            it.hasVideo = isCurrentUser
        }
        return list.map { it.toCookbook() }
    }

}
