/*
 * Pairs the latest recipe previews list with an ItemsDatabase in one value.
 */
package pl.obsalix.smaker.home

import pl.obsalix.backend.pojo.database.ItemsDatabase
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview

data class LatestData(
        val recipes: LoadedList<RecipePreview>,
        val database: ItemsDatabase,
)
