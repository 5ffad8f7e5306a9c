/*
 * Holds the cookbook and optional search phrase that CookbookSearchSource uses for every request.
 */
package pl.obsalix.backend.paging.cookbook

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class CookbookParams(val cookbook: Cookbook, val searchPhrase: String?) {
    override fun toString(): String = "Params(cookbook=$cookbook, searchPhrase=$searchPhrase)"
}
