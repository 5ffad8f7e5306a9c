/*
 * Rebuilds the id lists in a view's additionalInformation when a tag (debugNumber 0) or a
 * competition (any other number) is toggled, then notifies the view's listeners. first carries the
 * item and second its Boolean checked state. additionalInformation must be non-null, or the !!
 * throws before anything changes.
 */
package app.ui.listeners

import app.functions2.BinaryFunction
import app.helpers.toSingletonList
import pl.obsalix.backend.pojo.content.recipe.create.Competition
import pl.obsalix.smaker.recipe.add.additionalinformation.AddRecipeAdditionalInformationView

class CompetitionToggleHandler(

    val view: AddRecipeAdditionalInformationView,
    val debugNumber: Int,

) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?) {
        when (debugNumber) {
            0 -> {
                val id = first as Long
                val checked = second as Boolean
                val current = view.additionalInformation!!
                // Checking puts the id at the front, e.g. id 7 with [2, 4] gives [7, 2, 4].
                // Unchecking filters out every occurrence of the id.
                val newCheckedTags =
                    if (checked) id.toSingletonList() + current.checkedTagsIds
                    else current.checkedTagsIds.filter { it != id }
                view.additionalInformation =
                    current.copy(checkedTagsIds = newCheckedTags)
                view.notifyListeners()
            }
            else -> {
                val competition = first as Competition
                val isChecked = second as Boolean
                val competitionId = competition.id
                with(view) {
                    // Any single competition toggle clears the select-all box, even when the item
                    // is being checked.
                    binding.selectAllCheckBox.isChecked = false
                    val current = additionalInformation!!
                    // Uses the same prepend-or-filter rule as tags, keyed by the competition's id.
                    val newCheckedCompetitions =
                        if (isChecked) competitionId.toSingletonList() + current.checkedCompetitionsIds
                        else current.checkedCompetitionsIds.filter { it != competitionId }
                    additionalInformation =
                        current.copy(checkedCompetitionsIds = newCheckedCompetitions)
                    notifyListeners()
                }
            }
        }
    }
}
