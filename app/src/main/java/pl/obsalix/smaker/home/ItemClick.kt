/*
 * Data event bundling a content preview, its HomeTab and an optional recipe category.
 */
package pl.obsalix.smaker.home

import pl.obsalix.backend.pojo.RecipeCategory
import pl.obsalix.backend.pojo.preview.ContentPreview

data class ItemClick(
    val item: ContentPreview,
    val type: HomeTab,
    val category: RecipeCategory?
) : ViewEvent()
