/*
 * View event carrying a LinkedHashMap of databases. equals and hashCode delegate to the map, so
 * events holding the same entries are equal even when insertion order differs, as Map equality
 * requires. The map must not be null.
 */
package pl.obsalix.smaker.home;

import java.util.LinkedHashMap;


public final class ChangedDatabases extends ViewEvent {
    public final LinkedHashMap databases;

    public ChangedDatabases(LinkedHashMap databases) {
        this.databases = databases;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChangedDatabases)) return false;

        ChangedDatabases databases1 = (ChangedDatabases) o;

        return databases.equals(databases1.databases);
    }

    @Override
    public final int hashCode() {
        return databases.hashCode();
    }

    @Override
    public final String toString() {
        return "ChangedDatabases(databases=" + databases + ')';
    }
}
