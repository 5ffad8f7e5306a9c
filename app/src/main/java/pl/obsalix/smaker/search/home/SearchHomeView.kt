/*
 * Shows the search start screen by inflating its layout into this frame, checking that every
 * required child is present, and setting up the shortcut grid. Construction throws at once if any
 * expected child id is missing, so the layout and these lookups must change together. The shortcut
 * grid gets a three-column layout, an adapter that starts with an empty list, and a spacing
 * decoration.
 */
package pl.obsalix.smaker.search.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.flexbox.FlexboxLayout
import app.home.SearchAdapter
import databinding.ViewSearchHomeBinding
import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption
import pl.obsalix.smaker.R
import pl.obsalix.smaker.views.ErrorView

class SearchHomeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var items: List<Any>? = null

    val binding: ViewSearchHomeBinding
    val adapter: SearchAdapter

    /** The tag options last drawn, so equal options are not redrawn. */
    var filterOptions: List<FilterFirstLevelOption>? = null

    init {
        // The layout is inflated detached and then added by hand, so its root becomes the only
        // child of this frame.
        val view = LayoutInflater.from(context).inflate(R.layout.view_search_home, this, false)
        addView(view)

        // Returns Nothing, so it can sit on the right of an elvis operator; the exception names
        // the missing resource.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // The result is discarded: this lookup only checks that the label exists.
        ViewBindings.findChildViewById<TextView>(view, R.id.cuisineLabel) ?: missingView(R.id.cuisineLabel)
        val errorView: ErrorView =
            ViewBindings.findChildViewById<ErrorView>(view, R.id.errorView) ?: missingView(R.id.errorView)
        ViewBindings.findChildViewById<TextView>(view, R.id.shortcutLabel) ?: missingView(R.id.shortcutLabel)
        val shortcutsRecycler: RecyclerView =
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.shortcutsRecycler) ?: missingView(R.id.shortcutsRecycler)
        val suggestedTagsLayout: FlexboxLayout =
            ViewBindings.findChildViewById<FlexboxLayout>(view, R.id.suggestedTagsLayout) ?: missingView(R.id.suggestedTagsLayout)
        val suggestedTagsLoader: ShimmerFrameLayout =
            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.suggestedTagsLoader) ?: missingView(R.id.suggestedTagsLoader)

        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        binding = ViewSearchHomeBinding(view as FrameLayout, errorView, shortcutsRecycler, suggestedTagsLayout, suggestedTagsLoader)

        adapter = SearchAdapter()
        adapter.items = emptyList<Any>()

        // Three shortcuts per row.
        shortcutsRecycler.layoutManager = GridLayoutManager(context, 3)
        shortcutsRecycler.adapter = adapter

        // The decoration gets the margin16 dimension already converted to pixels.
        shortcutsRecycler.addItemDecoration(ShortcutSpacingDecoration(shortcutsRecycler.resources.getDimensionPixelSize(R.dimen.margin16)))
    }

    companion object {
        const val DEFAULT: Int = 0
    }
}
