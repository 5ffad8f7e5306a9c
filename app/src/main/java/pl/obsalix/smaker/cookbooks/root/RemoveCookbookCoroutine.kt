/*
 * Removes a cookbook's pages through SmakerService, passing the database's itemCount, and reports
 * the outcome to the fragment's view model as a success or error intent.
 */
package pl.obsalix.smaker.cookbooks.root

import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.database.ItemsDatabase

internal suspend fun removeCookbookCoroutine(item: Cookbook, database: ItemsDatabase, fragment: CookBooksRootFragment) {
    with(pl.obsalix.backend.SmakerService.removeCookbookPages(item, database.itemCount)) {
        // On failure, cause!! throws if the result carries no cause.
        if (isSuccess())
            fragment.viewModel.onIntent(
                CookbookRemovalSuccess(item)
            )
        else
            fragment.viewModel.onIntent(
                CookbookRemovalError(
                    item,
                    cause!!
                )
            )
    }
}
