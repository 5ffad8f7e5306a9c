/*
 * Records where the user came from before signing in: a page, plus an optional recipe action and
 * content identifier. It is Parcelable, so it can travel in navigation arguments. The hand-written
 * CREATOR and writeToParcel must read and write the three fields in the same order.
 */
package pl.obsalix.smaker.accountlogin

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator
import app.common.RecipeAction
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.smaker.navigation.Page

@Keep
data class Referer(
    val page: Page,
    val action: RecipeAction? = null,
    val contentIdentifier: ContentIdentifier? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Referer> = object : Parcelable.Creator<Referer> {
            // Page comes first, from its own creator. Next, an int flag of 0 means no action,
            // otherwise an enum name follows. The content identifier comes last.
            override fun createFromParcel(parcel: Parcel): Referer = Referer(
                parcelableCreator<Page>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RecipeAction.valueOf(parcel.readString()!!),
                parcel.readParcelable(Referer::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<Referer?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        page.writeToParcel(dest, flags)
        // The action is written as flag 1 followed by its name, or flag 0 alone. Storing it by
        // name means renaming a RecipeAction constant breaks parcels already written.
        action?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeParcelable(contentIdentifier, flags)
    }

    override fun describeContents(): Int = 0
}
