/*
 * Builds a Parcelable.Creator from a function that reads one object from a parcel.
 */
package pl.obsalix.backend.pojo.chat

import android.os.Parcel
import android.os.Parcelable

inline fun <reified T : Parcelable> createParcel(crossinline createFromParcel: (Parcel) -> T?): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T? = createFromParcel(source)
        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
