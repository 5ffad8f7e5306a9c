/*
 * A Parcelable filter choice that exposes a name and a uid.
 */
package pl.obsalix.backend.pojo.filter;

import android.os.Parcelable;

public interface FilterOption extends Parcelable {
    String getName();

    String getUid();
}
