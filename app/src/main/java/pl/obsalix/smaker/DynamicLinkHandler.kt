/*
 * The coroutine that k1_2 launches in MainActivity's lifecycle scope once a dynamic link's data
 * has arrived: it hands the link data to handleDynamicLinkAction.
 */
package pl.obsalix.smaker

import app.deeplink.DynamicLinkData2
import kotlinx.coroutines.CoroutineScope

internal class DynamicLinkHandler(
    private val activity: MainActivity,
    private val linkData: DynamicLinkData2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.handleDynamicLinkAction(linkData)
    }
}
