/*
 * Packages the removal of given cookbooks from a CookbookPagingSource as a no-argument suspend
 * call, fitting the saveLambda that SingleCookbookFetcher takes.
 */
package pl.obsalix.backend.paging.cookbook

import pl.obsalix.backend.pojo.cookbook.Cookbook

class CookbookSaveLambda(val source: CookbookPagingSource,
                         val items: Collection<Cookbook>) {

    suspend operator fun invoke() {
        source.removeItems(items)
    }
}
