/*
 * Callback that does one of three jobs for a DatePickerFragment, chosen by an index fixed at
 * construction. Index 0 builds a view-model factory from the fragment's navigation arguments.
 * Index 1 calls e() on the fragment's nav controller. Any other index sends RefreshCalendar to the
 * fragment's PlannerCalendarReducer.
 */
package pl.obsalix.smaker.planner.calendar;

import app.helpers.Helpers;
import pl.obsalix.smaker.accountlogin.nick.BundleViewModelFactory;

public final class CalendarCallback implements hf.a_2 {
    public final int index;
    public final DatePickerFragment fragment;

    public CalendarCallback(DatePickerFragment datePickerFragment, int i) {
        this.index = i;
        this.fragment = datePickerFragment;
    }

    @Override // hf.a_2
    public final Object invoke() {
        switch (this.index) {
            // Wraps the datePickerBundle from DatePickerFragmentArgs with the constant 1.
            case 0:
                return new BundleViewModelFactory(((DatePickerFragmentArgs) this.fragment.viewModelDelegate.getValue()).datePickerBundle, 1);
            case 1:
                Helpers.findNavController(this.fragment).e();
                return ue.x_2.a;
            // Negative indices and indices of 2 or more all land here and reduce the shared
            // RefreshCalendar.INSTANCE.
            default:
                ((PlannerCalendarReducer) this.fragment.viewModel.getValue()).reduce(RefreshCalendar.INSTANCE);
                return ue.x_2.a;
        }
    }
}
