/*
 * Reports an expired refresh token as an error to the app logger.
 */
package pl.obsalix.backend.user

import logging.AppLogger

/**
 * Logs that the refresh token has expired.
 */

internal fun LogExpiredRefreshToken() {
    AppLogger.logger.logError(Exception("RefreshToken expired"))
}
