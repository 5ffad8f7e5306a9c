/*
 * A single shared AdPlaces object created at class load and compared by identity.
 */
package pl.obsalix.smaker.accountlogin.nick;

import places.AdPlaces;

public final class UsernameAvailable extends AdPlaces {
    public static final UsernameAvailable instance;

    static {
        instance = new UsernameAvailable();
    }
}
