/*
 * Factory whose type picks the view model to create: 0 yields CookingPlannerEditViewModel, and
 * every other value yields v1.d_2. The requested resultClass is ignored.
 */
package pl.obsalix.smaker.planner.edit;

import androidx.lifecycle.m1_2;
import androidx.lifecycle.p1_2;

public final class EditViewModelFactory implements p1_2 {
    public final int type;

    public EditViewModelFactory(int i) {
        this.type = i;
    }

    @Override // androidx.lifecycle.p1_2
    public final m1_2 a(Class resultClass) {
        switch (this.type) {
            case 0:
                return new CookingPlannerEditViewModel();
            default:
                return new v1.d_2();
        }
    }
}
