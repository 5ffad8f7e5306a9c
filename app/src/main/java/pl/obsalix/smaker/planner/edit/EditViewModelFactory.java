/*
 * Factory that creates the CookingPlannerEditViewModel (type 0, the only type the fragment
 * uses). The requested resultClass is ignored.
 */
package pl.obsalix.smaker.planner.edit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class EditViewModelFactory implements ViewModelProvider.Factory {
    public final int type;

    public EditViewModelFactory(int i) {
        this.type = i;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> resultClass) {
        return (T) new CookingPlannerEditViewModel();
    }
}
