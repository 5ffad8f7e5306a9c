/*
 * Event extending ViewEvent that carries a LinkedHashMap of databases. equals and hashCode delegate
 * to the map, so events with the same entries are equal whatever their insertion order. The map
 * must not be null.
 */
package pl.obsalix.smaker.home;

import java.util.LinkedHashMap;


public final class OnDatabaseChanged extends ViewEvent {
    public final LinkedHashMap databases;

    public OnDatabaseChanged(LinkedHashMap databases) {
        this.databases = databases;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnDatabaseChanged)) return false;

        OnDatabaseChanged that = (OnDatabaseChanged) o;

        return databases.equals(that.databases);
    }

    @Override
    public final int hashCode() {
        return databases.hashCode();
    }

    @Override
    public final String toString() {
        return "OnDatabaseChanged(databases=" + databases + ')';
    }
}
