/*
 * Finds the slider's database again through the bundle's source (the list the slider was opened
 * from, by its databaseId), then stores it in a new DatabaseHolder on a copy of the current state.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.inmemory.database.InMemoryDatabase
import pl.obsalix.backend.pojo.database.ItemsDatabase

/**
 * Rebuilds the slider's database from the view model's bundle and publishes it as new state.
 * invoke picks a source-specific factory by the bundle's source, or wraps a resolved in-memory
 * page in ItemsDatabase, then stores the result on a copied state inside a fresh DatabaseHolder.
 */
class LoadRecipeContinuation(private val viewModel: ContentsSliderViewModel) {

    suspend operator fun invoke() {
        val bundle1 = viewModel.bundle
        // The when is used as a value with no else branch, so every ContentsSliderType value needs
        // its own branch here.
        val database = when (bundle1.source) {
            // Only this in-memory branch passes the bundle's identifiers; the article branch
            // passes null.
            ContentsSliderType.DYNAMIC_CONTENT_PREVIEWS -> ItemsDatabase(
                InMemoryDatabase.resolvePage(SmakerService.databases.previewDetails, bundle1.identifiers, bundle1.databaseId)
            )
            ContentsSliderType.LATEST_RECIPE_PREVIEWS -> SmakerService.recipePreviewPagingSource(false, emptyList<Any>(), bundle1.databaseId)
            ContentsSliderType.OCCASIONAL_RECIPE_PREVIEWS -> SmakerService.contentPagingSource(bundle1.databaseId)
            ContentsSliderType.ARTICLE_PREVIEWS -> ItemsDatabase(
                InMemoryDatabase.resolvePage(SmakerService.databases.articlePages, null, bundle1.databaseId)
            )
            // A category-source bundle without a category throws here; the cookbook and search
            // branches do the same on their missing fields.
            ContentsSliderType.CATEGORY_RECIPE_PREVIEWS ->
                SmakerService.createCategoryDatabase(bundle1.category!!, false, emptyList<Any>(), bundle1.databaseId)
            ContentsSliderType.COOKBOOK_CONTENT_PREVIEWS -> SmakerService.cookbookPagingSource(bundle1.cookbook!!, null, bundle1.databaseId)
            ContentsSliderType.SEARCH_RESULT_RECIPE_PREVIEWS -> SmakerService.searchPagingSource(bundle1.searchParameters!!, bundle1.databaseId)
        }
        val state = viewModel.getState()
        val holder = DatabaseHolder()
        holder.database = database
        // The copy replaces only result; every other state field carries over unchanged.
        viewModel.setState(state.copy(result = holder))
    }
}
