/*
 * Spinner selection listener for CookingPlannerEditFragment. It takes the selected position, reads
 * that spinner item's text and parses it as a LocalTime. Index 0 stores the time as reminderHour
 * and then calls saveReminder. Any other index stores it as selectedHour and then calls
 * updateReminderHours.
 */
package pl.obsalix.smaker.planner.edit;

import android.widget.Spinner;

import java.time.LocalTime;

public final class TimePickListener implements hf.l {
    public final int index;
    public final CookingPlannerEditFragment fragment;
    public final Spinner spinner;

    public TimePickListener(CookingPlannerEditFragment cookingPlannerEditFragment, Spinner spinner, int i) {
        this.index = i;
        this.fragment = cookingPlannerEditFragment;
        this.spinner = spinner;
    }

    @Override // hf.l
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                this.fragment.reminderHour = LocalTime.parse(this.spinner.getItemAtPosition(((Integer) obj).intValue()).toString());
                // The field is assigned before the fragment method runs, so saveReminder already
                // sees the new reminderHour.
                CookingPlannerEditFragment cookingPlannerEditFragment = this.fragment;
                cookingPlannerEditFragment.saveReminder();
                return ue.x_2.a;
            default:
                this.fragment.selectedHour = LocalTime.parse(this.spinner.getItemAtPosition(((Integer) obj).intValue()).toString());
                CookingPlannerEditFragment cookingPlannerEditFragment2 = this.fragment;
                cookingPlannerEditFragment2.updateReminderHours();
                return ue.x_2.a;
        }
    }
}
