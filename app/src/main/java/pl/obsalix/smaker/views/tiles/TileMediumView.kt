/*
 * Gives the medium tile its size class and, once the base tile has built its views, sets the cover
 * image's aspect ratio from a string resource.
 */
package pl.obsalix.smaker.views.tiles

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import pl.obsalix.smaker.R
import ui.TileSize

class TileMediumView(context: Context, attrs: AttributeSet?) : TileView(context, attrs) {

    override val tileSize: TileSize = TileSize.MEDIUM

    init {
        (binding.coverImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
            context.getString(R.string.medium_image_ratio)
    }
}
