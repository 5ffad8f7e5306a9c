/*
 * Shows a recommended recipe tile. On each bind it reports the item as viewed through the callback
 * and adjusts its own bottom margin from the data. It then hands the preview to the tile and wires
 * its click handlers, all of which route to the same callback. The layout is inflated once at
 * construction and must contain a TileView.
 */
package pl.obsalix.smaker.reader.content.item.recipetile

import analytics.AnalyticsEvent
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.binding.TileBinding
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.slider.OnUserShowedAdapterItem
import pl.obsalix.smaker.views.tiles.TileView
import app.recipe2.RecipeTileClickHandler
import app.recipe2.RecipeTileContentData
import androidx.viewbinding.ViewBindings

class RecipeTileContentView(context: Context, attrs: AttributeSet?) :
    LifecycleFrameLayout(context, attrs, 0) {

    override fun bind(
        data: ArticleContentData,
        eventListener: ContentCallback,
        lifecycleOwner: LifecycleOwner
    ) {
        data as RecipeTileContentData

        val preview = data.contentPreview

        // Sent on every bind, so binding the same item again reports it again.
        eventListener.handle(
            OnUserShowedAdapterItem(
                data.contentId,
                AnalyticsEvent.RECOMMENDED_SECTION_VIEWED,
                preview.type.toTrafficLabel()
            )
        )

        // marginBottom is a dimension resource id. When it is null, item_spacing_small is used.
        val marginValue = resources.getDimensionPixelOffset(data.marginBottom
            ?: R.dimen.item_spacing_small)
        val params = (layoutParams as? MarginLayoutParams)
        // A missing or non-margin layoutParams counts as 0 and is left as it is. Example: a current
        // margin of 16 px and a target of 8 px trigger an update, while 8 px against 8 px skips the
        // update and the layout pass.
        if (params?.bottomMargin ?: 0 != marginValue) {
            params?.apply {
                // Keeps the left, top and right margins and changes only the bottom.
                setMargins(leftMargin, topMargin, rightMargin, marginValue)
            }
            requestLayout()
        }
        binding.tileView.setData(preview)
        // The two RecipeTileClickHandlers share the listener and data and differ only in their
        // last argument.
        binding.tileView.setClickListeners(
            RecipeTileClickHandler(eventListener, data, 0)::invoke,
            ContentActionHandler(eventListener, 23),
            RecipeTileClickHandler(eventListener, data, 1)::invoke
        )
    }

    private val binding: TileBinding = LayoutInflater.from(context)
        .inflate(R.layout.view_content_recipe_tile, this, false)
        .let { view ->
            addView(view)
            // The tile is the only required child, so a single elvis check replaces the chained
            // lookups.
            val tileView = ViewBindings.findChildViewById<TileView>(view, R.id.tileView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.tileView)
                )
            TileBinding(view as FrameLayout, tileView, 1)
        }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
