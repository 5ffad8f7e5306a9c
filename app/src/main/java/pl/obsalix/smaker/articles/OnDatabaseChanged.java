/*
 * Article list event that carries a map of databases and compares by value. Two events are equal
 * when their maps are equal, and the hash code and text form come from the map alone.
 */
package pl.obsalix.smaker.articles;

import java.util.LinkedHashMap;


public final class OnDatabaseChanged extends ArticleListEvent {
    public final LinkedHashMap databases;

    public OnDatabaseChanged(LinkedHashMap databases) {
        this.databases = databases;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OnDatabaseChanged) {
                // LinkedHashMap equality ignores insertion order, so maps holding the same entries
                // in a different order still make the events equal.
                if (databases.equals(((OnDatabaseChanged) o).databases)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return databases.hashCode();
    }

    @Override
    public final String toString() {
        return "OnDatabaseChanged(databases=" + databases + ")";
    }
}
