/*
 * Shows a titled horizontal slider of shopping papers with a show-all button. The constructor
 * inflates and checks the layout, builds the binding and starts the adapter with no items. It
 * then configures the ViewPager2 with two offscreen pages and a transformer that shrinks pages
 * vertically as they move away from the centre. The show-all action is attached only through
 * setListeners.
 */
package pl.obsalix.smaker.home.today.shopping

import app.shopping.ui.ShoppingListItem
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import app.binding.ShoppingPaperSliderBinding
import app.functions2.NullaryFunction
import kotlin.math.abs
import pl.obsalix.smaker.NestedScrollableHost
import pl.obsalix.smaker.R
import pl.obsalix.smaker.search.filters.list.FilterListAdapter

class ShoppingPaperSliderView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    val binding: ShoppingPaperSliderBinding
    internal val adapter: FilterListAdapter
    var data: Data? = null

    /**
     * The papers shown by the slider: one entry per paper, then the closing page.
     */
    data class Data(val papers: List<ShoppingListItem>)

    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_shopping_paper_slider, this, false)
        addView(view)

        // Each lookup throws this exception with the resource name, so a missing view fails
        // construction. nestedScrollableHost is only checked, not kept.
        val missingView = { id: Int ->
            NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }
        val mainTitle = ViewBindings.findChildViewById<TextView>(view, R.id.mainTitle)
            ?: throw missingView(R.id.mainTitle)
        ViewBindings.findChildViewById<NestedScrollableHost>(view, R.id.nestedScrollableHost)
            ?: throw missingView(R.id.nestedScrollableHost)
        val shoppingPaperSliderViewPager =
            ViewBindings.findChildViewById<ViewPager2>(view, R.id.shoppingPaperSliderViewPager)
                ?: throw missingView(R.id.shoppingPaperSliderViewPager)
        val showAllBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.showAllBtn)
            ?: throw missingView(R.id.showAllBtn)

        binding = ShoppingPaperSliderBinding(
            view as ConstraintLayout,
            mainTitle,
            shoppingPaperSliderViewPager,
            showAllBtn
        )
        adapter = FilterListAdapter().apply {
            shoppingItems = emptyList()
        }

        // Two pages on each side stay laid out, so neighbours are already scaled when they slide
        // into view.
        shoppingPaperSliderViewPager.setOffscreenPageLimit(2)
        shoppingPaperSliderViewPager.setPageTransformer { page, position ->
            if (abs(position) < 1F) {
                page.scaleY = .95f
                val scale = if (position < 0)
                    1F + .05f * position else 1F - .05f * position
                page.setPivotX(if (position < 0) page.width.toFloat() else 0f)
                page.scaleY = scale.toFloat()
            } else {
                // Pages a full position or more away stay at 0.95, which matches the limit above,
                // so the scale does not jump at ±1.
                page.scaleY = .95f
            }
        }
    }

    /**
     * Each call replaces the previous click listener, and the callback takes no argument.
     */
    fun setListeners(onShowMorePapersClick: NullaryFunction<Any?>) {
        binding.showAllBtn.setOnClickListener { onShowMorePapersClick.invoke() }
    }

}
