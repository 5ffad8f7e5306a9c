/*
 * Shows the footer row under a comment list: a progress bar while more comments load, otherwise
 * the seeMore view, which asks the ContentCallback for the next batch when clicked. The
 * constructor inflates and checks the layout once. bind() reads the loading and hasMoreComments
 * flags of a FooterModel each time it runs.
 */
package pl.obsalix.smaker.reader.content.item.comments.seemore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import app.binding.MediaBinding
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.slider.SeeMoreCommentsButtonClicked
import app.content.footer.FooterModel

class SeeMoreCommentsContentView(context: Context, attrs: AttributeSet?) :
    LifecycleFrameLayout(context, attrs, 0) {

    companion object {
        const val defaultFlags = 0
    }

    private val binding: MediaBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_content_see_more_comments, this, false)
        addView(root)

        // Looks up a child of the inflated layout and fails on the first missing one
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val dividerBottom = findRequiredView<View>(R.id.dividerBottom)
        val dividerTop = findRequiredView<View>(R.id.dividerTop)
        val progressBar = findRequiredView<ProgressBar>(R.id.progressBar)
        val seeMore = findRequiredView<LinearLayout>(R.id.seeMore)
        // textSeeMore is only checked for presence, so a layout without it fails at construction.
        findRequiredView<TextView>(R.id.textSeeMore)

        binding = MediaBinding(root as ConstraintLayout, seeMore, dividerTop, progressBar, dividerBottom, 0)
        seeMore.clipToOutline = true
    }

    override fun bind(
        data: ArticleContentData,
        eventListener: ContentCallback,
        lifecycleOwner: LifecycleOwner
    ) {
        data as FooterModel
        val progressBar = binding.footerView as ProgressBar
        val seeMore = binding.headerView as LinearLayout

        // The two views swap visibility using INVISIBLE rather than GONE, so the row keeps the
        // same height whether it is loading or not.
        progressBar.visibility = if (data.loading) View.VISIBLE else View.INVISIBLE
        seeMore.visibility = if (!data.loading) View.VISIBLE else View.INVISIBLE

        // A null hasMoreComments is treated like false: no click handler is set and the whole
        // inflated row is hidden.
        if (data.hasMoreComments == true) {
            binding.root.visibility = View.VISIBLE
            seeMore.setOnClickListener {
                eventListener.handle(SeeMoreCommentsButtonClicked(data.id))
            }
        } else {
            binding.root.visibility = View.GONE
        }
    }
}
