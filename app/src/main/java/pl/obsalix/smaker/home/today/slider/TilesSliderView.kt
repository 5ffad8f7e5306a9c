/*
 * Shows a titled section as a swipeable ViewPager2 of tiles. Construction inflates the layout,
 * checks that its required children exist and sets the pager's page transformer. setData fills the
 * title and pushes the section's items into one OcrListAdapter that lives as long as the view.
 * currentData holds the last section applied, so an equal section is not applied again.
 */
package pl.obsalix.smaker.home.today.slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2
import app.binding.ShoppingPaperSliderBinding
import app.tiles.SectionData
import com.google.android.material.button.MaterialButton
import home.items.CardStackPageTransformer
import pl.obsalix.smaker.NestedScrollableHost
import pl.obsalix.smaker.R
import pl.obsalix.smaker.home.HomeListKind
import pl.obsalix.smaker.home.HomeTab
import pl.obsalix.smaker.home.TodayContentItemListeners
import pl.obsalix.smaker.ocr.ocrfiles.OcrListAdapter
import pl.obsalix.smaker.profile.ItemDiffCallback
import pl.obsalix.smaker.utils.setColoredText
import androidx.viewbinding.ViewBindings

class TilesSliderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: ShoppingPaperSliderBinding

    /**
     * One adapter is reused by every setData call; it starts empty, so the first update compares
     * the new items against an empty list.
     */
    val adapter = OcrListAdapter().apply {
        items = emptyList<Any?>()
    }

    /**
     * Must be assigned before setData, which reads it into the adapter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showMoreType: HomeListKind

    var currentData: SectionData? = null

    init {
        // Inflated with attachToRoot false and then added by addView, so the layout root becomes a
        // child of this FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_tiles_slider, this, false)
        addView(view)
        // Fails with the id of the first required child view that is missing
        binding = run {
            // missingId changes just before each lookup. If mainTitle and nestedScrollableHost
            // exist but showAllBtn does not, the message names showAllBtn. nestedScrollableHost is
            // only checked for presence and is not passed into the binding.
            var missingId = R.id.mainTitle
            val mainTitle = ViewBindings.findChildViewById(view, R.id.mainTitle) as TextView?
            if (mainTitle != null) {
                missingId = R.id.nestedScrollableHost
                if ((ViewBindings.findChildViewById(view, R.id.nestedScrollableHost) as NestedScrollableHost?) != null) {
                    missingId = R.id.showAllBtn
                    val showAllBtn = ViewBindings.findChildViewById(view, R.id.showAllBtn) as MaterialButton?
                    if (showAllBtn != null) {
                        missingId = R.id.tilesSliderViewPager
                        val pager = ViewBindings.findChildViewById(view, R.id.tilesSliderViewPager) as ViewPager2?
                        if (pager != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return@run ShoppingPaperSliderBinding(view as ConstraintLayout, mainTitle, pager, showAllBtn)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        with(binding) {
            viewPager.offscreenPageLimit = 1
            context.resources.getDimension(R.dimen.tiles_slider_next_item_visible).let {
                viewPager.setPageTransformer(CardStackPageTransformer(context, it))
            }
        }
    }

    fun setData(data: SectionData, listeners: TodayContentItemListeners) = with(binding) {
        // Equal data skips the whole update, but currentData is still overwritten at the end.
        if (this@TilesSliderView.currentData != data) {
            // An explicit title wins. Without one, ARTICLES sections get the articles slider title
            // and every other type gets an empty string.
            val title = data.title ?: when (data.contentType) {
                HomeTab.ARTICLES -> resources.getString(R.string.articles_slider_title)
                else -> ""
            }

            setColoredText(title, titleView)

            adapter.apply {
                onSelectionChanged = data.contentType
                onSelectionChanged2 = showMoreType
                onActiveSelectionChanged = listeners
                val newItems = data.items
                // The callback gets newItems first and the current items second. It is built
                // before items is replaced, so it still sees the old list. Only after the new list
                // is in place is the diff dispatched to this adapter.
                val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(5, newItems, items as List<*>))
                items = newItems
                diffResult.dispatchUpdatesTo(this)
            }

            // The adapter is attached on the first call only, so later calls change just its
            // contents.
            if (viewPager.adapter == null) {
                viewPager.adapter = adapter
            }
        }
        this@TilesSliderView.currentData = data
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
