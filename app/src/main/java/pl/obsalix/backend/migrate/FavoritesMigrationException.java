/*
 * A checked exception with neither message nor cause.
 */
package pl.obsalix.backend.migrate;

public final class FavoritesMigrationException extends Exception {
    public FavoritesMigrationException() {
        super();
    }
}
