/*
 * Action that carries the list of items for the shopping list, compared by value. Two instances
 * are equal when their lists are equal element by element, and the hash is the list's hash.
 */
package pl.obsalix.smaker.planner.calendar;

import java.util.ArrayList;

public final class NavigateToShoppingList extends CalendarAction {
    /**
     * Mutating this list after the action goes into a hash set changes its hash; a null list makes
     * equals and hashCode throw NullPointerException.
     */
    public final ArrayList items;

    public NavigateToShoppingList(ArrayList items) {
        this.items = items;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NavigateToShoppingList) && this.items.equals(((NavigateToShoppingList) obj).items);
        }
        return true;
    }

    public int hashCode() {
        return this.items.hashCode();
    }

    public String toString() {
        return "NavigateToCookingPlanToShoppingList(items=" + this.items + ")";
    }
}
