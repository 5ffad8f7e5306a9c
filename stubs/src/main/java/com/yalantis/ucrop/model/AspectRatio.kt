/*
 * Stand-in for uCrop's aspect ratio option: a title and the x and y parts of the ratio, written
 * to and read from a parcel in that order.
 */
package com.yalantis.ucrop.model

import android.os.Parcel
import android.os.Parcelable

class AspectRatio(
    val aspectRatioTitle: String?,
    val aspectRatioX: Float,
    val aspectRatioY: Float
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readFloat(), parcel.readFloat())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(aspectRatioTitle)
        dest.writeFloat(aspectRatioX)
        dest.writeFloat(aspectRatioY)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AspectRatio> {
        override fun createFromParcel(parcel: Parcel): AspectRatio = AspectRatio(parcel)

        override fun newArray(size: Int): Array<AspectRatio?> = arrayOfNulls(size)
    }
}
