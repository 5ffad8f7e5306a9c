/*
 * An effect asking for an error snackbar. Equality and hash use only the cause, and Throwable does
 * not override equals, so a plain exception is equal only to itself.
 */
package pl.obsalix.smaker.notification.list

class ShowErrorSnackbar(val cause: Throwable) : NotificationListAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowErrorSnackbar) return false
        if (cause != other.cause) return false
        return true
    }

    override fun hashCode(): Int {
        return cause.hashCode()
    }

    override fun toString(): String {
        return "ShowErrorSnackbar(cause=$cause)"
    }
}
