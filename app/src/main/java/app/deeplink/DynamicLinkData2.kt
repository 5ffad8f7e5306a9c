/*
 * Holds a link's click time, its optional Uri and an optional minimum app version.
 */
package app.deeplink

import android.net.Uri

internal data class DynamicLinkData2(
    val clickTimestamp: Long,
    val link: Uri?,
    val minimumAppVersion: Long?
) {
    /**
     * Prints under the name DynamicLinkData.
     */
    override fun toString(): String =
        "DynamicLinkData(clickTimestamp=" + clickTimestamp + ", link=" + link + ", minimumAppVersion=" + minimumAppVersion + ")"
}
