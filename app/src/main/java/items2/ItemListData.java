/*
 * Data holder whose equality ignores instance state: equals holds for any two ItemListData
 * objects, hashCode is always 1 to stay consistent with that, and toString prints the shared r_2.a
 * value.
 */
package items2;

import java.util.List;

public final class ItemListData {

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ItemListData) {
                List items = kotlin.collections.CollectionsKt.emptyList();
                if (items.equals(items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "Data(items=" + kotlin.collections.CollectionsKt.emptyList() + ')';
    }
}
