/*
 * Error result pairing a Throwable cause with an item id.
 */
package pl.obsalix.smaker.planner.root

import app.util.AppUtils

data class Error(val cause: Throwable, val itemId: Long) : AppUtils()
