/*
 * Returns 1 or 2 for each adapter position, depending on the item's ProfileItemType. It asks
 * spanHelper.profileList for a type index at that position, uses the index into types, then maps
 * recipes and cookbooks to 1 and text and headers to 2. Add buttons give 1 only under the All
 * scope.
 */
package app.profile.content;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.NoWhenBranchMatchedException;

import pl.obsalix.smaker.profile.myprofile.MyProfileRecyclerHolder;
import pl.obsalix.smaker.profile.myprofile.ProfileContentType;

public final class ProfileSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ProfileContentType profileScope;
    public final MyProfileRecyclerHolder spanHelper;
    public final ProfileItemType[] types;

    public ProfileSpanSizeLookup(ProfileItemType[] types,
                                 MyProfileRecyclerHolder spanHelper, ProfileContentType profileScope) {
        this.types = types;
        this.spanHelper = spanHelper;
        this.profileScope = profileScope;
    }

    @Override
    public final int getSpanSize(int position) {
        // The index must lie within types, or the array access throws. With types equal to
        // ProfileItemType.values(), index 3 gives Recipe and so returns 1.
        int itemType = this.spanHelper.binding.getItemType(position, true);

        switch (this.types[itemType]) {
            case Recipe:
            case Cookbook:
                return 1;
            case Text:
                return 2;
            case Header:
                return 2;
            case AddButton:
                // For example, an AddButton under ProfileContentType.All returns 1, and under any
                // other scope it returns 2.
                if (this.profileScope == ProfileContentType.All) {
                    return 1;
                } else {
                    return 2;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
