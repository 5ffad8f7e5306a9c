/*
 * Shows the result count in a header, or a shimmer loader in its place. The view is an Observer of
 * Int, so a binder can register it on a LiveData of totals. Each value it receives shows the real
 * count and hides the loader. The binder stores the observed LiveData in total so that on a rebind
 * it can remove this view from the old source first.
 */
package pl.obsalix.smaker.search.result

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import app.binding.ContainerBinding
import pl.obsalix.smaker.R

class SearchResultHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), Observer<Int> {

    private val binding: ContainerBinding
    lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Holds the LiveData this view currently observes, so it can be unregistered before the view
     * is pointed at a new one.
     */
    var total: LiveData<Int>? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_search_result_header, this, false)
        addView(view)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val label: TextView =
            ViewBindings.findChildViewById<TextView>(view, R.id.label) ?: missingView(R.id.label)
        val loader: ShimmerFrameLayout =
            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.labelLoader) ?: missingView(R.id.labelLoader)

        binding =
            ContainerBinding(view as ConstraintLayout, loader, label, 9)
    }

    fun showCount(count: Int, showLoader: Boolean) {
        val label = binding.firstView as TextView
        val loader = binding.secondView as ShimmerFrameLayout

        // A count of zero gets the no-results text. Any other value, for example 12, is formatted
        // into the count string.
        label.text = if (count == 0) {
            resources.getString(R.string.search_result_no_results_label)
        } else {
            resources.getString(R.string.search_result_count_label, count)
        }

        // With the loader on, the label turns INVISIBLE and keeps its space, so the header height
        // stays the same.
        if (showLoader) {
            label.visibility = View.INVISIBLE
            loader.visibility = View.VISIBLE
            loader.showShimmer(true)
        } else {
            label.visibility = View.VISIBLE
            loader.visibility = View.GONE
            loader.hideShimmer()
        }
    }

    /**
     * Every value from the observed total shows the real count and hides the loader.
     */
    override fun onChanged(value: Int) {
        showCount(value, false)
    }
}
