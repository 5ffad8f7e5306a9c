/*
 * Packages the removal of given cookbooks from a UserCookbookPagingSource as a no-argument suspend
 * call, the shape SingleCookbookFetcher takes as saveLambda.
 */
package pl.obsalix.backend.paging.cookbook

import pl.obsalix.backend.pojo.cookbook.Cookbook

class UserCookbookSaveLambda(val source: UserCookbookPagingSource,
                             val items: Collection<Cookbook>) {

    suspend operator fun invoke() {
        source.removeItems(items)
    }
}
