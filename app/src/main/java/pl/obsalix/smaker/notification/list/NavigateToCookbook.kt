/*
 * An effect asking to open a cookbook's content. Equality and hash depend only on the cookbook, so
 * they follow Cookbook's own equals and hashCode.
 */
package pl.obsalix.smaker.notification.list

import pl.obsalix.backend.pojo.cookbook.Cookbook

class NavigateToCookbook(val cookbook: Cookbook) : NotificationListAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToCookbook) return false
        if (cookbook != other.cookbook) return false
        return true
    }

    override fun hashCode(): Int {
        return cookbook.hashCode()
    }

    override fun toString(): String {
        return "NavigateToCookbook(cookbook=$cookbook)"
    }
}
