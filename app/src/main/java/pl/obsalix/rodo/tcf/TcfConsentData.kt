/*
 * A parcelable JSON response with a status, a numeric code and its RawData payload, read from the
 * data field.
 */
package pl.obsalix.rodo.tcf

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TcfConsentData(
    @field:JsonName("status") val status: String,
    @field:JsonName("code") val code: Int,
    @field:JsonName("data") val rawData: RawData
): Parcelable {
    /**
     * Returns the consent_yes list for true and the consent_no list for false.
     */
    fun getConsents(yes: Boolean): List<ConsentItem> =
        if (yes) rawData.consentYes else rawData.consentNo
}
