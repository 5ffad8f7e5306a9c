/*
 * Holds the values that LoadData.applySetupParams reads for User_Info: the advertising id taken
 * from an AdvertisingIdentity, and an app account that the constructor chain always sets to null.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import setup.AdvertisingIdentity;

public class SetupParams {

    private final String userIDFA;
    private final String appAccount;

    public SetupParams(AdvertisingIdentity advertisingIdentity, int unused) {
        this(advertisingIdentity);
    }

    public String getAppAccount() {
        return appAccount;
    }

    public String getUserIDFA() {
        return userIDFA;
    }

    private SetupParams(AdvertisingIdentity advertisingIdentity) {
        userIDFA = advertisingIdentity.idfa;
        appAccount = null;
    }
}
