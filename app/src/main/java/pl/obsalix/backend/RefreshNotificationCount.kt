/*
 * Fetches the notification count through SmakerService.api and passes it to installProgress only when
 * the request succeeds; a failed response changes nothing.
 */
package pl.obsalix.backend

import pl.obsalix.backend.api.pojo.notification.ANotificationCountResponse

class RefreshNotificationCount {
    suspend fun refresh() {
        val api = SmakerService.api
        val response = api.executeRequest<ANotificationCountResponse>({ api.service.getNotificationCount(api.buildHeaders(it)) })
        if (response.isSuccess) {
            SmakerService.installProgress.postValue(response.obj!!.count)
        }
    }
}
