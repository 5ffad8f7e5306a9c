/*
 * Routes a checkbox's checked-state change to one of several screens, picked by the debugNumber
 * fixed at construction, with target cast to whatever type that case expects. A target that does
 * not match its number throws ClassCastException on the first change.
 */
package app.ui.listeners

import android.widget.CompoundButton
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import pl.obsalix.smaker.accountlogin.AgreementsView
import pl.obsalix.smaker.planner.edit.CookingPlannerEditFragment
import pl.obsalix.smaker.recipe.add.additionalinformation.AddRecipeAdditionalInformationView
import pl.obsalix.smaker.views.CompetitionView

class CheckedChangeDispatcher(val target: Any, val debugNumber: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (debugNumber) {
            0 -> (target as AddRecipeAdditionalInformationView).apply {
                binding.run {
                    if (isChecked) {
                        // Checking select-all adds every shown competition's id to the saved list,
                        // skipping ids already present, and ticks each row; e.g. saved [3] with
                        // rows 3 and 5 becomes [3, 5].
                        val currentList = additionalInformation!!.checkedCompetitionsIds.toMutableList()
                        competitionsContainer.children.forEach {
                            if (!currentList.contains((it as CompetitionView).competition.id)) {
                                currentList.add(it.competition.id)
                            }
                            it.setCheck(true)
                        }
                        additionalInformation = additionalInformation!!.copy(checkedCompetitionsIds = currentList)
                    }
                    // Runs for both checking and unchecking, so listeners hear every toggle even
                    // when the list is unchanged.
                    notifyListeners()
                }
            }

            1 -> (target as AgreementsView).apply {
                // The agreement error shows only while the box is unchecked.
                binding.agreementError.isVisible = !isChecked
            }

            // Any number other than 0 to 2 forwards to the chip's u, and the call is skipped when
            // u is null.
            2 -> (target as CookingPlannerEditFragment).setReminderEnabled(isChecked)

            else -> (target as Chip).u?.onCheckedChanged(buttonView, isChecked)
        }
    }
}
