/*
 * Provides a bottom bar for the OCR list screen that switches between a default icon group and a
 * selection-active group. Its init inflates the layout, resolves every required child into a
 * ViewOcrListBottomToolbarBinding and sets outline clipping on the icons. After that,
 * setSelectionState chooses the visible group and the label text, and setIconsEnable toggles
 * interaction without touching visibility.
 */
package pl.obsalix.smaker.ocr.ocrfiles.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.binding.ViewOcrListBottomToolbarBinding
import androidx.viewbinding.ViewBindings
import pl.obsalix.smaker.R
import pl.obsalix.smaker.ocr.OcrSelection
import app.recipe.model.RecipeSection

class OcrListBottomToolbar(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, 0) {

    /**
     * Assigning this directly changes no view; only setSelectionState keeps it in step with the
     * visible group.
     */
    var selection: OcrSelection? = null

    val binding: ViewOcrListBottomToolbarBinding

    init {
        // The layout is inflated against this FrameLayout without being attached, so it gets its
        // layout params, and is then added explicitly.
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.view_ocr_list_bottom_toolbar,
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
        // Each lookup throws NullPointerException with the resource name, so a layout that drops
        // an id fails at construction rather than later.
        val cancelSelectionIcon = ViewBindings.findChildViewById(view, R.id.cancelSelectionIcon) as TextView?
            ?: throw missingView(R.id.cancelSelectionIcon)
        val defaultToolbarIcons = ViewBindings.findChildViewById(view, R.id.defaultToolbarIcons) as Group?
            ?: throw missingView(R.id.defaultToolbarIcons)
        val editIcon = ViewBindings.findChildViewById(view, R.id.editIcon) as TextView?
            ?: throw missingView(R.id.editIcon)
        val markIcon = ViewBindings.findChildViewById(view, R.id.markIcon) as TextView?
            ?: throw missingView(R.id.markIcon)
        val removeIcon = ViewBindings.findChildViewById(view, R.id.removeIcon) as TextView?
            ?: throw missingView(R.id.removeIcon)
        val removeSelectionIcon = ViewBindings.findChildViewById(view, R.id.removeSelectionIcon) as TextView?
            ?: throw missingView(R.id.removeSelectionIcon)
        val selectionActiveGroup = ViewBindings.findChildViewById(view, R.id.selectionActiveGroup) as Group?
            ?: throw missingView(R.id.selectionActiveGroup)
        val selectionName = ViewBindings.findChildViewById(view, R.id.selectionName) as TextView?
            ?: throw missingView(R.id.selectionName)
        // The root must be a ConstraintLayout or this cast throws, and the arguments are
        // positional, so their order must match the binding's constructor.
        binding = ViewOcrListBottomToolbarBinding(
            view as ConstraintLayout,
            cancelSelectionIcon,
            defaultToolbarIcons,
            editIcon,
            markIcon,
            removeIcon,
            removeSelectionIcon,
            selectionActiveGroup,
            selectionName,
        )
        with(binding) {
            // Clips each icon's content to the view's outline.
            editIcon.clipToOutline = true
            markIcon.clipToOutline = true
            removeIcon.clipToOutline = true
            cancelSelectionIcon.clipToOutline = true
            removeSelectionIcon.clipToOutline = true
        }
    }

    /**
     * Neither group changes here; only the five icons and the label change their enabled state, so
     * disabled icons stay visible.
     */
    fun setIconsEnable(enable: Boolean) {
        with(binding) {
            editIcon.isEnabled = enable
            markIcon.isEnabled = enable
            removeIcon.isEnabled = enable
            cancelSelectionIcon.isEnabled = enable
            removeSelectionIcon.isEnabled = enable
            selectionName.isEnabled = enable
        }
    }

    fun setSelectionState(newSelection: OcrSelection?) {
        selection = newSelection
        // Exactly one group is visible: null shows defaultToolbarIcons, and any selection shows
        // selectionActiveGroup.
        binding.defaultToolbarIcons.visibility = if (newSelection == null) View.VISIBLE else View.GONE
        binding.selectionActiveGroup.visibility = if (newSelection != null) View.VISIBLE else View.GONE
        // When the selection becomes null, the label keeps its last text, because it is only
        // rewritten for a non-null selection.
        if (newSelection != null) {
            binding.selectionName.text = resources.getString(
                when (newSelection.type) {
                    RecipeSection.Title -> R.string.ocr_selection_name_title
                    RecipeSection.Ingredients -> R.string.ocr_selection_name_ingreedients
                    RecipeSection.Step -> R.string.ocr_selection_name_step
                }
            )
        }
    }

    /**
     * One action per icon: edit, mark and remove act on the photo, the other two on the active
     * selection.
     */
    fun setClickListeners(
        editClick: () -> Unit,
        markClick: () -> Unit,
        removeClick: () -> Unit,
        cancelSelectionClick: () -> Unit,
        removeSelectionClick: () -> Unit,
    ) {
        with(binding) {
            editIcon.setOnClickListener { editClick() }
            markIcon.setOnClickListener { markClick() }
            removeIcon.setOnClickListener { removeClick() }
            cancelSelectionIcon.setOnClickListener { cancelSelectionClick() }
            removeSelectionIcon.setOnClickListener { removeSelectionClick() }
        }
    }
}
