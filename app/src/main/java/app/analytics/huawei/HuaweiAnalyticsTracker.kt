/*
 * Implements MessageCallbacks by forwarding each callback to the HiAnalytics instance obtained
 * from the given Context.
 */
package app.analytics.huawei

import android.content.Context
import android.os.Bundle
import com.huawei.hms.analytics.HiAnalytics
import app.push.MessageCallbacks

class HuaweiAnalyticsTracker(context: Context) : MessageCallbacks {

    private val analytics = HiAnalytics.getInstance(context)

    override fun showError(link: String?) {
        // Null and empty links both end the page with null.
        if (link.isNullOrEmpty()) {
            analytics.pageEnd(null)
        } else {
            analytics.pageEnd(link)
        }
    }

    override fun hide() {
        analytics.setAnalyticsEnabled(true)
    }

    override fun showWarning(name: String) {
        // Spaces become underscores, so "a b" is sent as "a_b", with an empty Bundle.
        analytics.onEvent(name.replace(" ", "_"), Bundle.EMPTY)
    }
}
