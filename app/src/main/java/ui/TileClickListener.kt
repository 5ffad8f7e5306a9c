/*
 * Click listener of one TileView part. Index 3 (the divider) hands the handler the recipe's
 * author; every other index hands it the tile's preview. Nothing happens while the tile has no
 * preview, the part has no handler, or the divider is tapped on a preview without an author.
 */
package ui

import android.view.View
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.smaker.views.tiles.TileView

class TileClickListener(
    private val tile: TileView,
    private val handler: ((Nothing) -> Any?)?,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val preview = tile.preview ?: return
        @Suppress("UNCHECKED_CAST")
        val action = handler as ((Any?) -> Any?)? ?: return
        if (index == 3) {
            // Only recipe previews carry an author.
            action((preview as? RecipePreview ?: return).author)
        } else {
            action(preview)
        }
    }
}
