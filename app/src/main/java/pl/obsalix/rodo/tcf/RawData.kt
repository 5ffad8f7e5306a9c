/*
 * A parcelable JSON payload holding the update string and two ConsentItem lists, one read from
 * consent_yes and one from consent_no.
 */
package pl.obsalix.rodo.tcf

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RawData(
    @field:JsonName("updated") val updated: String,
    @field:JsonName("consent_yes") val consentYes: List<ConsentItem>,
    @field:JsonName("consent_no") val consentNo: List<ConsentItem>
): Parcelable
