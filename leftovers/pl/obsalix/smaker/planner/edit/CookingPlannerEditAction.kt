/*
 * Click callback bound to a fixed actionId: 0 passes the fragment to a.a_2.e, 1 shows the reminder
 * progress views and sends ReminderDisabled, and any other id sends OnPlanClick for the chosen day
 * and hour.
 */
package pl.obsalix.smaker.planner.edit

import androidx.core.view.isVisible
import app.binding.PlannerReminderBinding
import java.time.LocalDateTime

class CookingPlannerEditAction(val fragment: CookingPlannerEditFragment, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> a.a_2.e(fragment).e()
            // The binding!! cast throws if the binding is null or is not a PlannerReminderBinding.
            1 -> {
                (fragment.binding!! as PlannerReminderBinding).run {
                    content.isVisible = true
                    progress.isVisible = true
                    loader.a()
                }
                fragment.viewModel.handleAction(ReminderDisabled)
            }
            else -> fragment.viewModel.handleAction(
                OnPlanClick(
                    fragment.navArgs.value.plannerBundle,
                    LocalDateTime.of(fragment.selectedDay, fragment.selectedHour)
                )
            )
        }
    }
}
