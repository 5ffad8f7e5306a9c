/*
 * Stand-in for Play in-app updates: the manager it creates reaches no app store, so no update is
 * ever offered.
 */
package com.google.android.play.core.appupdate

import android.content.Context

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = AppUpdateManager()
}

class AppUpdateManager internal constructor()
