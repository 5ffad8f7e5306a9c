/*
 * Forwards checkbox changes of a recipe row to an optional listener, adding the content id of the
 * row's planner item.
 */
package pl.obsalix.smaker.planner.root

import android.widget.CompoundButton

class RecipeItemCheckListener(
    private val view: CookingPlannerRecipeItemView,
    private val listener: ((CompoundButton, Boolean, Long) -> Unit)?
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Rows with no bound item ignore the change.
        val plannerItem = view.plannerItem ?: return
        listener?.invoke(buttonView, isChecked, plannerItem.contentId!!)
    }

}
