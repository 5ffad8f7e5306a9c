/*
 * Asks DialogManager to show a ContentListBottomSheet for the given list; equality and hash
 * compare the list element by element.
 */
package pl.obsalix.smaker;

import java.util.ArrayList;

public final class SavePlannerItemsOperation extends DialogOperation {
    public final ArrayList items;

    public SavePlannerItemsOperation(ArrayList list) {
        // The list is stored as passed, so later changes to it alter this operation's equality and
        // hash.
        this.items = list;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SavePlannerItemsOperation)) return false;

        SavePlannerItemsOperation save = (SavePlannerItemsOperation) other;

        return items.equals(save.items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public String toString() {
        return "SavingPlannerItemsInShoppingList(list=" + items + ")";
    }
}
