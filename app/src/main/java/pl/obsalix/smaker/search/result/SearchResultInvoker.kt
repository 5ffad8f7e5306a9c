/*
 * Runs one of eight unrelated jobs chosen by kind against target, casting target to the type that
 * kind expects, so a mismatched pair fails with ClassCastException only when invoked. Kinds 4, 6
 * and 8 call a show-more listener and any other kind (9) reloads an image; they return Unit. Kinds
 * 2, 3, 5 and 7 derive an identifier from a list item, and every last-item entry maps to the
 * string last_item.
 */
package pl.obsalix.smaker.search.result

import app.home.holders.ContentType2
import app.home.holders.HomeItem
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import app.shopping.ShoppingGarreLix
import pl.obsalix.smaker.home.HomeListKind
import pl.obsalix.smaker.home.TodayContentItemListeners
import pl.obsalix.smaker.ocr.ocrfiles.OcrListAdapter
import pl.obsalix.smaker.profile.MultiSectionAdapter
import pl.obsalix.smaker.search.filters.list.FilterListAdapter
import pl.obsalix.smaker.views.image.SmakerImageView
import home.items.Item as RecipeListItem
import home.items.HomeItemType as RecipeListItemType
import app.shopping.ui.ShoppingListItem
import shopping.ShoppingListItemType
import app.tiles.TileItem
import app.tiles.TileType

class SearchResultInvoker : () -> Any? {

    constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }

    val target: Any

    val kind: Int

    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                // The when is exhaustive over ContentType2, so each type gets a fixed Long id,
                // e.g. Articles gives 4L, and a new enum constant will not compile until it is
                // mapped here.
                val id = when ((target as HomeItem).type) {
                    ContentType2.Latest -> 1L
                    ContentType2.SuggestedTags -> 2L
                    ContentType2.Occasional -> 3L
                    ContentType2.Articles -> 4L
                    ContentType2.ShoppingPapers -> 5L
                    ContentType2.Ad1 -> 6L
                    ContentType2.Ad2 -> 7L
                    ContentType2.Ad3 -> 8L
                    ContentType2.Ad4 -> 9L
                }
                return id
            }

            3 -> {
                val item = target as RecipeListItem
                val key = when (item.type) {
                    // The cast throws if recipe is null or not a RecipePreview; a LastItem needs
                    // no recipe and gets the fixed key instead.
                    RecipeListItemType.RecipeTile -> (item.data as RecipePreview).localId
                    RecipeListItemType.LastItem -> "last_item"
                }
                return key
            }

            4 -> {
                (target as MultiSectionAdapter).listeners?.onShowMoreClick?.invoke(HomeListKind.LATEST)
                return Unit
            }

            5 -> {
                val item = target as ShoppingListItem
                val key = when (item.type) {
                    ShoppingListItemType.Content -> (item.data as ShoppingGarreLix).localId
                    ShoppingListItemType.LastItem -> "last_item"
                }
                return key
            }

            6 -> {
                (target as FilterListAdapter).listeners!!.onShowMorePapersClick.invoke()
                return Unit
            }

            7 -> {
                val item = target as TileItem
                val localId = when (item.type) {
                    TileType.ContentTile -> (item.data as ContentPreview).localId
                    TileType.LastItem -> "last_item"
                }
                return localId
            }

            8 -> {
                val adapter = target as OcrListAdapter
                // In tile mode the adapter keeps the listeners in onActiveSelectionChanged and its
                // showMoreType in onSelectionChanged2, so the listener learns which list asked for
                // more.
                (adapter.onActiveSelectionChanged as TodayContentItemListeners).onShowMoreClick.invoke(adapter.onSelectionChanged2 as HomeListKind)
                return Unit
            }

            else -> {
                (target as SmakerImageView).reloadImage()
                return Unit
            }

        }
    }
}
