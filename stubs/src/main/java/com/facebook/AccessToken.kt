/*
 * Stand-in for a Facebook access token: the token and its owner, permissions and dates, as the
 * callers build and read it. The stand-in login never issues one.
 */
package com.facebook

import java.util.Date

class AccessToken(
    val token: String,
    val applicationId: String,
    val userId: String,
    val permissions: Collection<String?>?,
    val declinedPermissions: Collection<String?>?,
    val expiredPermissions: Collection<String?>?,
    val source: Any?,
    val expires: Date,
    val lastRefresh: Date,
    val dataAccessExpirationTime: Date?,
    val graphDomain: String?
)
