/*
 * Builds an OpenHelper from a SupportSQLiteOpenHelper configuration.
 */
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface OpenHelperFactory {
    OpenHelper create(SupportSQLiteOpenHelper.Configuration configuration);
}
