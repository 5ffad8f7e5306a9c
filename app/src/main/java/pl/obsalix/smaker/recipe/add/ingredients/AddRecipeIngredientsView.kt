/*
 * Builds an editable ingredients form from groups of text rows and reports every edit to the host.
 * setData rebuilds the group views from incoming state, or fills them from OCR text once every OCR
 * task has ended. Each group and row calls back into notifyIngredientsChanged, which reads the
 * groups back from the views, stores them in ingredients and passes them to the listeners.
 * setListeners must run before any change is reported, because the listener field is lateinit.
 */
package pl.obsalix.smaker.recipe.add.ingredients

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import databinding.ViewAddRecipeIngredientsBinding
import app.recipe.model.isNotTerminal
import pl.obsalix.backend.pojo.content.IngredientsGroup
import pl.obsalix.smaker.R
import pl.obsalix.smaker.recipe.add.host.IngredientsListeners
import pl.obsalix.smaker.views.EditTextWithButton
import app.views.IngredientsGroupView

class AddRecipeIngredientsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs, DEFAULT_FLAG) {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    val binding = ViewAddRecipeIngredientsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the last list read from or pushed into the views; setData compares incoming groups
     * against it.
     */
    var ingredients: List<IngredientsGroup>? = null

    private lateinit var onIngredientsListeners: IngredientsListeners

    /**
     * Appends one group view filled with the given rows; withoutNotifying suppresses the report
     * for each row and for the group, so a bulk rebuild sends no change per row.
     */
    private fun addIngredientGroup(
            headerText: String,
            ingredients: List<String>,
            withoutNotifying: Boolean = false
    ) {
        val newIngredientsGroup = IngredientsGroupView(context).apply {
            // The header number is the group count before adding, plus one, so a group added after
            // two others shows 3.
            setGroupHeader(this@AddRecipeIngredientsView.binding.groupsSection.childCount + 1)
            setGroupName(headerText)
            setupListeners(
                    { insertIngredientRow(ingredientsSection) },
                    { group: IngredientsGroupView ->
                        this@AddRecipeIngredientsView.binding.groupsSection.removeView(group)
                        notifyIngredientsChanged()
                    },
                    this@AddRecipeIngredientsView::notifyIngredientsChanged
            )
            for (ingredient in ingredients) {
                insertIngredientRow(ingredientsSection, ingredient, withoutNotifying = withoutNotifying)
            }
        }

        val groupsSection = binding.groupsSection
        groupsSection.addView(newIngredientsGroup)

        // Once there are at least two groups, the first group and the newest group get their
        // remove buttons enabled.
        if (groupsSection.childCount > 1) {
            (groupsSection.getChildAt(0) as IngredientsGroupView).setRemoveButtonEnabled(true)
            (groupsSection.getChildAt(groupsSection.childCount - 1) as IngredientsGroupView)
                    .setRemoveButtonEnabled(true)
        }
        if (!withoutNotifying) {
            notifyIngredientsChanged()
        }
    }

    /**
     * Creates one ingredient row; an index of -1 appends it at the end, and any other index
     * inserts it at that position.
     */
    private fun insertIngredientRow(
            ingredientsSection: LinearLayout,
            text: String = "",
            withoutNotifying: Boolean = false,
            index: Int = -1
    ) {
        EditTextWithButton(context).apply {
            val ingredientMarginTop = resources.getDimension(R.dimen.ingredient_margin_top)
            setInput(text)
            // Ingredient rows show the bullet instead of the start icon
            binding.startIcon.visibility = View.INVISIBLE
            binding.bulletPoint.visibility = View.VISIBLE
            binding.type.hint = resources.getString(R.string.edit_text_with_button_ing_hint)
            setTopMargin(ingredientMarginTop)
            // The IME next action inserts an empty row directly after the current one, so pressing
            // next on the row at index 1 adds a row at index 2.
            setupListeners(
                    onRemoveClick = { row ->
                        ingredientsSection.removeView(row)
                        notifyIngredientsChanged()
                    },
                    onContentChange = this@AddRecipeIngredientsView::notifyIngredientsChanged,
                    onImeNext = { row ->
                        insertIngredientRow(ingredientsSection, index = ingredientsSection.indexOfChild(row) + 1)
                    }
            )
            ingredientsSection.addView(this, index)
        }

        (ingredientsSection.getChildAt(0) as EditTextWithButton).setRemoveButtonEnabled(true)

        if (!withoutNotifying) {
            notifyIngredientsChanged()
        }
    }

    /**
     * Shows the OCR progress view and hides the scrolling form while browsing is true, and does
     * the reverse when it is false.
     */
    fun setOcrProcessing(browsing: Boolean) {
        with(binding) {
            with(ocrProcessingView) {
                isVisible = browsing
                setTitle(resources.getString(R.string.ocr_processing_view_title_ingredients))
            }
            scrollView.isVisible = !browsing
        }
    }

    /**
     * Rebuilds the list from the group views in display order, so it reflects removals and edits,
     * then hands it to the listener.
     */
    private fun notifyIngredientsChanged() {
        ingredients =
            binding.groupsSection.children.toList()
                .map { (it as IngredientsGroupView).getIngredientsGroup() }

        onIngredientsListeners.onIngredientsChange(ingredients!!)
    }

    fun setData(data: IngredientsDataClass) {
         // Views are rebuilt only when the incoming groups differ from the stored list, so when
         // the host sends back this view's own report, the views are left untouched.
         if (ingredients != data.ingredientGroups) {
             val newIngredientGroups = data.ingredientGroups

             ingredients = newIngredientGroups

             binding.groupsSection.removeAllViews()

             newIngredientGroups.indices.forEach {
                 addIngredientGroup(
                    headerText = newIngredientGroups[it].name,
                    ingredients = newIngredientGroups[it].ingredients,
                    withoutNotifying = true
                 )
             }

             binding.addGroup.setOnClickListener { addIngredientGroup("", emptyList()) }

         }

        val tasks = data.ocrTasks

        if (tasks.isEmpty()) {
            setOcrProcessing(false)
        } else {
            // This is true only when no task still has a non-terminal status.
            val allResults = tasks.none { it.status.isNotTerminal() }
            setOcrProcessing(!allResults)

            // Once every OCR task has finished, the form is filled from the recognised text only once
            if (allResults && data.ocrFormFilled != true) {
                // The != true check also fills the form when ocrFormFilled is null; the form is
                // cleared so that the OCR groups replace anything typed before.
                setOcrProcessing(false)

                binding.groupsSection.removeAllViews()

                tasks.forEach {
                    // Each task becomes one group with one row per line of its text, so text with
                    // the two lines flour and sugar gives two rows; a task without text gives
                    // three empty rows.
                    addIngredientGroup("", it.result?.textOcr?.split("\n") ?: List(3) { "" }, true)
                }

                // The host is told the form is filled before the groups are reported, so later
                // setData calls skip this branch.
                onIngredientsListeners.onOcrFormFilledStateChanged.invoke(true)

                // One report covers all OCR groups, because they were added with notifying
                // suppressed.
                notifyIngredientsChanged()
            }
        }
    }

    fun setListeners(onIngredientsListeners: IngredientsListeners) {
        this.onIngredientsListeners = onIngredientsListeners
    }
}
