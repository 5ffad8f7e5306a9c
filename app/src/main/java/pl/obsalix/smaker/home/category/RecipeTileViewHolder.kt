/*
 * Wires the three click callbacks of a recipe tile to the owning adapter's listeners when the
 * holder is created.
 */
package pl.obsalix.smaker.home.category

import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.articles.ContentPagingAdapter
import app.binding.TileBinding
import pl.obsalix.smaker.home.CategoryRecipeItemListeners
import pl.obsalix.smaker.home.HomeTab

class RecipeTileViewHolder(owner: ContentPagingAdapter, val binding: TileBinding) :
    CategoryViewHolderBase(binding.root) {

    init {
        // owner.listeners and owner.config are cast inside each lambda, so they are read at click
        // time. They must be CategoryRecipeItemListeners and CategoryConfig, and item and save
        // previews must be RecipePreview, or the click throws ClassCastException. An item click
        // also passes HomeTab.CATEGORY and the config's category, while author and save clicks
        // pass only the user or preview.
        binding.tileView.setClickListeners(
            { preview: ContentPreview ->
                val listeners = owner.listeners as CategoryRecipeItemListeners
                listeners.onItemClick.invoke(
                    preview as RecipePreview,
                    HomeTab.CATEGORY,
                    (owner.config as CategoryConfig).category
                )
            },
            { user: User ->
                (owner.listeners as CategoryRecipeItemListeners).onAuthorClick(user)
            },
            { preview: ContentPreview ->
                (owner.listeners as CategoryRecipeItemListeners).onItemSaveClick(preview as RecipePreview)
            }
        )
    }
}
