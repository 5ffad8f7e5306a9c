/*
 * Stand-in for the data of a received dynamic link: its deep link, click time and minimum app
 * version.
 */
package com.google.firebase.dynamiclinks

import android.net.Uri

class PendingDynamicLinkData(val link: Uri?, val clickTimestamp: Long, val minimumAppVersion: Int)
