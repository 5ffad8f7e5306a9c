/*
 * Key of the in-memory cookbook search pages: the cookbook and the search text, null for all.
 */
package pl.obsalix.backend.paging.cookbook

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class CookbookSearchKey(
    val cookbook: Cookbook,
    val query: String?
)
