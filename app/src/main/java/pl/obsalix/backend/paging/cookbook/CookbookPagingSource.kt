/*
 * Pages a user's cookbooks from the backend, with the base class driving the calls. loadRange
 * fetches a slice by offset and limit, resolveItems turns the raw API cookbooks into app Cookbook
 * objects, and startIndex supplies a stored total when one applies. Both startIndex and
 * resolveItems check ownerId against myAccount on every call.
 */
package pl.obsalix.backend.paging.cookbook

import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.PageResult
import pl.obsalix.backend.api.pojo.cookbook.ACookbook
import pl.obsalix.backend.paging.AbstractPagingDatabase
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.user.UserAuthRepository

class CookbookPagingSource(
    startPosition: Int,
    val ownerId: Long,
    val apiService: BackendApi,
    private val myAccount: UserAuthRepository
) : AbstractPagingDatabase<Cookbook, ACookbook, PageResult<ACookbook>>(startPosition) {

    // Known cookbook count is only used for the current user's own cookbooks
    override val startIndex: Int?
        get() = if (AppPreferences.myCookbooksCountHint >= 0 && myAccount.isCurrentUser(ownerId)) {
            AppPreferences.myCookbooksCountHint
        } else {
            null
        }

    override suspend fun resolveItems(rawItems: ArrayList<ACookbook>): List<Cookbook> {
        // Checked once per batch, not once per item.
        val isUser = myAccount.isCurrentUser(ownerId)
        rawItems.forEach {
            // The flag is set on every raw item before the map below, so it is in place when each
            // one is converted; it is true only for the signed-in owner.
            it.hasVideo = isUser
        }

        return rawItems.map {
            it.toCookbook()
        }
    }

    override suspend fun loadRange(offset: Int, limit: Int): PageResult<ACookbook> = apiService.loadUserCookbooks(ownerId, offset, limit)

    companion object
}
