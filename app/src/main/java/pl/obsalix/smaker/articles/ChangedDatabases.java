/*
 * Helpers subclass that holds a map of databases. Its equality, hash code and text form all come
 * from that map, in the same way as OnDatabaseChanged.
 */
package pl.obsalix.smaker.articles;

import java.util.LinkedHashMap;

import app.helpers.Helpers;

public final class ChangedDatabases extends Helpers {
    public final LinkedHashMap databases;

    public ChangedDatabases(LinkedHashMap databases) {
        this.databases = databases;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChangedDatabases) {
                // Map equality ignores insertion order, so the same entries in any order count as
                // equal.
                if (databases.equals(((ChangedDatabases) o).databases)) {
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
        return "ChangedDatabases(databases=" + databases + ")";
    }
}
