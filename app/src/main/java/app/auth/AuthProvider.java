/*
 * Implementations receive the application in both calls. fetchToken returns a token string, or
 * throws an IOException or one of the two Play services availability exceptions.
 */
package app.auth;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import pl.obsalix.smaker.SmakerApplication;

public interface AuthProvider {
    void configure(SmakerApplication application);

    String fetchToken(SmakerApplication application) throws GooglePlayServicesNotAvailableException,
            GooglePlayServicesRepairableException, IOException;
}
