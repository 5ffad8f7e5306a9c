/*
 * A parcelable consent entry read from the JSON fields key, type and an optional value; @RawValue
 * leaves that value's parcelling to Parcelize's generic handling.
 */
package pl.obsalix.rodo.tcf

import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName as JsonName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class ConsentItem(
    @field:JsonName("key") val key: String,
    @field:JsonName("type") val type: String,
    @field:JsonName("value") val value: @RawValue JsonElement?
) : Parcelable
