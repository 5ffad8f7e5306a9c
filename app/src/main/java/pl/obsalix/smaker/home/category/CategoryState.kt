/*
 * Bundles the items database, category, list config and filters of one category screen into a
 * single value. toString prints them in a short form under the Data label.
 */
package pl.obsalix.smaker.home.category

import pl.obsalix.backend.pojo.RecipeCategory
import pl.obsalix.backend.pojo.database.ItemsDatabase
import pl.obsalix.smaker.search.filters.list.FiltersBundle

data class CategoryState(
    val database: ItemsDatabase,
    val category: RecipeCategory,
    val config: CategoryConfig,
    val filtersBundle: FiltersBundle
) {
    override fun toString(): String =
        "Data(db=$database, category=$category, config=$config, filtersBundle=$filtersBundle)"
}
