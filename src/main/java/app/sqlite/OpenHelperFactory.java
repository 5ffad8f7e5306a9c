/*
 * Builds an OpenHelper from a TouchCorner configuration object.
 */
package app.sqlite;

import app.sqlite.config.TouchCorner;

public interface OpenHelperFactory {
    OpenHelper create(TouchCorner configuration);
}
