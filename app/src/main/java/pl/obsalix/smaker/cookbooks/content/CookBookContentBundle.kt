/*
 * Wraps a Cookbook as a Parcelable, and reading it back goes through ParcelCreatorDispatcher.
 */
package pl.obsalix.smaker.cookbooks.content

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel2.ParcelCreatorDispatcher
import pl.obsalix.backend.pojo.cookbook.Cookbook

@Keep
data class CookBookContentBundle(val cookbook: Cookbook): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // The cookbook is the only state, so it is the whole parcel payload.
        dest.writeParcelable(cookbook, flags)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CookBookContentBundle> = ParcelCreatorDispatcher(19)
    }
}
