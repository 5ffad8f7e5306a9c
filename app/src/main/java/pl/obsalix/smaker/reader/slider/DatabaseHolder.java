/*
 * Mutable holder for one ItemsDatabase reference that starts as null.
 */
package pl.obsalix.smaker.reader.slider;

import pl.obsalix.backend.pojo.database.ItemsDatabase;

public final class DatabaseHolder {
    public ItemsDatabase database;
}
