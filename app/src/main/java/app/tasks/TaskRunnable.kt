/*
 * Packs many unrelated deferred actions into one Runnable, where the integer kind picks which
 * branch runs and the two untyped arguments are cast to whatever that branch expects. The branches
 * forward recipe edits to a fragment's view model. Branches share nothing except
 * through the objects passed in, and any kind not listed does nothing.
 */
package app.tasks

import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.BasicInformation
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.PreparationStepsInformation
import pl.obsalix.smaker.recipe.add.host.AddRecipeHostFragment
import pl.obsalix.smaker.recipe.add.host.OnBasicInformationChange
import pl.obsalix.smaker.recipe.add.host.OnIngredientsChange
import pl.obsalix.smaker.recipe.add.host.OnPreparationStepsInformationChange

/**
 * The first and second values must match the types that the chosen kind casts them to; a mismatch
 * throws ClassCastException when run executes, not when the object is built.
 */
class TaskRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                // Branches 1 to 3 wrap the new value in the matching change event and hand it to
                // the fragment's view model; nothing is validated here.
                val host = first as AddRecipeHostFragment
                @Suppress("UNCHECKED_CAST")
                val list = second as List<Nothing>
                host.viewModel.processEvent(OnIngredientsChange(list))
            }
            2 -> {
                val host = first as AddRecipeHostFragment
                val newValue = second as PreparationStepsInformation
                host.viewModel.processEvent(OnPreparationStepsInformationChange(newValue))
            }
            3 -> {
                val host = first as AddRecipeHostFragment
                val newValue = second as BasicInformation
                host.viewModel.processEvent(OnBasicInformationChange(newValue))
            }
        }
    }
}
