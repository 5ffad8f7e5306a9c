/*
 * Turns a spinner selection into an updated copy of the base-information view's data and reports
 * it to the host listener. The constructor's kind picks one of four fields: category, servings,
 * preparation time, or cooking time for any other value. Each branch compares the new id and the
 * spinner's current position with what the view holds. It then writes a copy carrying both and
 * only afterwards notifies the listener, so the view's data is already current when the listener
 * runs.
 */
package app.recipe.ocr

import pl.obsalix.smaker.LabeledItem
import pl.obsalix.smaker.recipe.add.baseinformation.AddRecipeBaseInformationView
import pl.obsalix.smaker.recipe.add.host.BaseInformationListeners

/**
 * Used as a plain function value, so one instance serves exactly one spinner and its kind is fixed
 * at construction.
 */
class SpinnerSelectionHandler(
    private val view: AddRecipeBaseInformationView,
    private val host: BaseInformationListeners,
    private val kind: Int
) : (LabeledItem) -> Unit {

    override fun invoke(p1: LabeledItem) {
        when (kind) {
            IDX_CATEGORY -> invokeCategory(p1)
            IDX_SERVINGS -> invokeServings(p1)
            IDX_PREP -> invokePrep(p1)
            else -> invokeCooking(p1)
        }
    }

    // Skips the update when both the selected id and the spinner position are unchanged.
    private fun invokeCategory(item: LabeledItem) {
        // Category keeps the item's id unconverted, while the other three branches store it
        // through toInt().
        val id = item.id
        val binding = view.binding
        // Example: categoryId 5 at position 2, and the selection reports id 5 at position 3; the
        // position differs, so the copy is still written and reported.
        if (view.currentData.categoryId == id &&
            view.currentData.spinnerStates.categorySpinner == binding.categorySpinner.selectedItemPosition
        ) {
            return
        }
        val information = view.currentData.copy(
            categoryId = id,
            spinnerStates = view.currentData.spinnerStates.copy(
                categorySpinner = binding.categorySpinner.selectedItemPosition
            )
        )
        view.currentData = information
        // Notifies with the same instance just assigned, so listener and view see identical data.
        host.onBasicInformationChange.invoke(information)
    }

    private fun invokeServings(item: LabeledItem) {
        val binding = view.binding
        val id = item.id.toInt()
        if (view.currentData.servingsCount == id &&
            view.currentData.spinnerStates.servingsSpinner == binding.servingsSpinner.selectedItemPosition
        ) {
            return
        }
        val information = view.currentData.copy(
            servingsCount = id,
            spinnerStates = view.currentData.spinnerStates.copy(
                servingsSpinner = binding.servingsSpinner.selectedItemPosition
            )
        )
        view.currentData = information
        host.onBasicInformationChange.invoke(information)
    }

    private fun invokePrep(item: LabeledItem) {
        val binding = view.binding
        val id = item.id.toInt()
        if (view.currentData.preparationTime == id &&
            view.currentData.spinnerStates.prepTimeSpinner == binding.prepTimeSpinner.selectedItemPosition
        ) {
            return
        }
        val information = view.currentData.copy(
            preparationTime = id,
            spinnerStates = view.currentData.spinnerStates.copy(
                prepTimeSpinner = binding.prepTimeSpinner.selectedItemPosition
            )
        )
        view.currentData = information
        host.onBasicInformationChange.invoke(information)
    }

    private fun invokeCooking(item: LabeledItem) {
        val binding = view.binding
        val id = item.id.toInt()
        if (view.currentData.cookingTime == id &&
            view.currentData.spinnerStates.cookingTimeSpinner == binding.cookingTimeSpinner.selectedItemPosition
        ) {
            return
        }
        val information = view.currentData.copy(
            cookingTime = id,
            spinnerStates = view.currentData.spinnerStates.copy(
                cookingTimeSpinner = binding.cookingTimeSpinner.selectedItemPosition
            )
        )
        view.currentData = information
        host.onBasicInformationChange.invoke(information)
    }

    /**
     * Only kind values 0 to 2 are named here; any other kind reaches the cooking-time branch.
     */
    companion object {
        const val IDX_CATEGORY = 0
        const val IDX_SERVINGS = 1
        const val IDX_PREP = 2
    }
}
