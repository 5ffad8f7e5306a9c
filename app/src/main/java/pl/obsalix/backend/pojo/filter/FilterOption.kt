/*
 * A Parcelable filter choice that exposes a name and a uid.
 */
package pl.obsalix.backend.pojo.filter

import android.os.Parcelable

interface FilterOption : Parcelable {
    val name: String

    val uid: String
}
