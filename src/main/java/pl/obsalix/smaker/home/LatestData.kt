/*
 * Pairs the latest recipe previews list with an ItemsDatabase in one value.
 */
package pl.obsalix.smaker.home

import pl.obsalix.backend.pojo.database.ItemsDatabase
import app.recipes.LatestRecipePreviewsList

data class LatestData(
        val latest: LatestRecipePreviewsList,
        val latestDatabase: ItemsDatabase,
)
