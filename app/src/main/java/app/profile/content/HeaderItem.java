/*
 * Pairs a title resource id with a MutableLiveData of totals. Equality and hashing cover both fields.
 */
package app.profile.content;

import androidx.lifecycle.MutableLiveData;

public final class HeaderItem {
    public final MutableLiveData liveDataOfTotals;
    public final int titleRes;

    public HeaderItem(int titleRes, MutableLiveData liveDataOfTotals) {
        this.titleRes = titleRes;
        this.liveDataOfTotals = liveDataOfTotals;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HeaderItem) {
                HeaderItem other = (HeaderItem) o;
                // Two headers match only when their ids are equal and their liveDataOfTotals
                // objects are equal by that object's equals. liveDataOfTotals must not be null,
                // because equals and hashCode call it directly.
                if (this.titleRes == other.titleRes && this.liveDataOfTotals.equals(other.liveDataOfTotals)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, titleRes 5 contributes Integer.hashCode(5) times 31, which is 155, added to
        // the totals object's hash.
        return this.liveDataOfTotals.hashCode() + Integer.hashCode(this.titleRes) * 31;
    }

    @Override
    public final String toString() {
        return "HeaderItem(titleRes=" + this.titleRes + ", liveDataOfTotals=" + this.liveDataOfTotals + ")";
    }
}
