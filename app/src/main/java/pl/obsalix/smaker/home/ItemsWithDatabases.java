/*
 * Pairs a raw list of items with an insertion-ordered map as one value, whose equality, hash and
 * text form all depend on both fields together.
 */
package pl.obsalix.smaker.home;

import java.util.ArrayList;
import java.util.LinkedHashMap;

final public class ItemsWithDatabases {
    final public ArrayList items;
    final public LinkedHashMap databases;

    public ItemsWithDatabases(ArrayList items, LinkedHashMap databases) {
        this.items = items;
        this.databases = databases;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ItemsWithDatabases)) return false;
        ItemsWithDatabases that = (ItemsWithDatabases) obj;
        // Fields are compared by content, so two instances built from separate but equal lists and
        // maps are equal.
        return this.items.equals(that.items) && this.databases.equals(that.databases);
    }

    @Override
    public int hashCode() {
        // Computes 31 times the items hash plus the databases hash, e.g. hashes 2 and 5 give 67.
        int result = (this.items.hashCode() * 31)
                + this.databases.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ItemsWithDatabases(items=" + this.items + ", databases=" + this.databases + ')';
    }
}
