/*
 * Navigation direction from the filter list to the single-choice filter screen. getActionId
 * returns the fixed action id. getArguments packs singleChoiceBundle under "singleChoiceBundle"
 * and sets hasParent to true. Equality and hashing use only the bundle, because hasParent never
 * changes.
 */
package pl.obsalix.smaker.search.filters.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.search.filters.singlechoice.SingleChoiceBundle;

public final class ActionToFilterSingleChoice implements NavDirections {
    public final SingleChoiceBundle singleChoiceBundle;

    public ActionToFilterSingleChoice(final SingleChoiceBundle singleChoiceBundle) {
        this.singleChoiceBundle = singleChoiceBundle;
    }

    @Override
    public final Bundle getArguments() {
        final Bundle bundle = new Bundle();
        // The check runs on the class, not on the value. Parcelable wins when both interfaces
        // apply, and a type that has neither makes every call throw.
        if (Parcelable.class.isAssignableFrom(SingleChoiceBundle.class)) {
            bundle.putParcelable("singleChoiceBundle", this.singleChoiceBundle);
        }
        else {
            if (!Serializable.class.isAssignableFrom(SingleChoiceBundle.class)) {
                throw new UnsupportedOperationException(SingleChoiceBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The double cast is needed because the compiler can't see the class check above,
            // which already ensures Serializable.
            bundle.putSerializable("singleChoiceBundle", (Serializable) (Object) this.singleChoiceBundle);
        }
        bundle.putBoolean("hasParent", true);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_filtersListFragment_to_filterSingleChoiceFragment;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionToFilterSingleChoice)) {
            return false;
        }
        final ActionToFilterSingleChoice actionFiltersListFragmentToFilterSingleChoiceFragment = (ActionToFilterSingleChoice)other;
        // The bundle must be non-null, since a null bundle throws here and in hashCode.
        return this.singleChoiceBundle.equals(actionFiltersListFragmentToFilterSingleChoiceFragment.singleChoiceBundle);
    }

    @Override
    public int hashCode() {
        int n = this.singleChoiceBundle.hashCode();
        // Adds the constant hasParent. Example: a bundle hash of 10 gives 10 * 31 + 1231 = 1541.
        n = n * 31 + Boolean.hashCode(true);
        return n;
    }

    @Override
    public String toString() {
        return "ActionFiltersListFragmentToFilterSingleChoiceFragment(singleChoiceBundle=" + this.singleChoiceBundle + ", hasParent=true)";
    }
}
