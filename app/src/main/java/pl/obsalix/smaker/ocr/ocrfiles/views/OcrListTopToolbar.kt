/*
 * Provides a top bar for the OCR list screen with close and save buttons and a page indicator. Its
 * init resolves the three required children into a ViewOcrListTopToolbarBinding. setPagesCount and
 * setCurrentPage then format pageInfo from currentPage and pagesCount, and setSaveButtonState
 * toggles the save button.
 */
package pl.obsalix.smaker.ocr.ocrfiles.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewOcrListTopToolbarBinding
import androidx.viewbinding.ViewBindings
import pl.obsalix.smaker.R

class OcrListTopToolbar(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, 0) {

    val binding: ViewOcrListTopToolbarBinding
    /**
     * Both values start at 1, so the indicator has valid numbers before either setter runs.
     */
    private var pagesCount = 1
    private var currentPage = 1

    init {
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.view_ocr_list_top_toolbar,
                this,
                false
            )
            .also { view ->
                addView(view)
            }
        // Every child view of the layout is required.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        val closeIcon = ViewBindings.findChildViewById(view, R.id.closeIcon) as ImageView?
            ?: throw missingView(R.id.closeIcon)
        val pageInfo = ViewBindings.findChildViewById(view, R.id.pageInfo) as TextView?
            ?: throw missingView(R.id.pageInfo)
        val saveIcon = ViewBindings.findChildViewById(view, R.id.saveIcon) as Button?
            ?: throw missingView(R.id.saveIcon)
        // Unlike in the bottom toolbar, the root is passed last here; the positional order must
        // match this binding's constructor.
        binding = ViewOcrListTopToolbarBinding(
            saveIcon,
            closeIcon,
            pageInfo,
            view as ConstraintLayout
        )
    }

    fun setCurrentPage(page: Int) {
        currentPage = page
        binding.pageInfo.let { pageInfoView ->
            pageInfoView.visibility = if (1 <= currentPage && currentPage <= pagesCount) View.VISIBLE else View.GONE
            pageInfoView.text = context.resources.getString(
                R.string.ocr_files_list_top_toolbar_page_info,
                currentPage,
                pagesCount
            )
        }
    }

    /**
     * This updates the text but not the visibility, so call it before setCurrentPage when both
     * values change.
     */
    fun setPagesCount(count: Int) {
        pagesCount = count
        binding.pageInfo.text = context.resources.getString(
            R.string.ocr_files_list_top_toolbar_page_info,
            currentPage,
            pagesCount
        )
    }

    fun setSaveButtonState(enable: Boolean) {
        binding.saveIcon.isEnabled = enable
    }

    /**
     * The close icon goes back and the save icon saves.
     */
    fun setClickListeners(backButtonClick: () -> Unit, saveButtonClick: () -> Unit) {
        binding.closeIcon.setOnClickListener { backButtonClick() }
        binding.saveIcon.setOnClickListener { saveButtonClick() }
    }
}
