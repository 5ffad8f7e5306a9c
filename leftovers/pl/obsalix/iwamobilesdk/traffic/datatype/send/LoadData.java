/*
 * Builds the LOAD message describing the app, its installed apps, the device and the user. Unlike
 * most messages it needs setup. The constructor stores raw DeviceInfo and UserInfo objects, and
 * applySetupParams later flattens them into the query-style Device_Info and User_Info strings.
 * Until that call, both strings stay null. The timestamp is taken in the constructor, so it marks
 * when the object was created, not when it was set up.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import tracking.MessageType;
import tracking.TrackableData;

import setup.DeviceInfo;
import setup.SetupAwareData;
import setup.UserInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import json.JsonField;
import json.JsonName;

public class LoadData extends SetupAwareData implements TrackableData {

    @JsonField
    @JsonName("Msg_Type")
    private final String msgType = MessageType.LOAD.name();

    @JsonField
    @JsonName("Timestamp")
    private final long timestamp;

    @JsonField
    @JsonName("Ver_Lib")
    private final String libVersion;

    @JsonField
    @JsonName("App_ID")
    private final String appId;

    @JsonField
    @JsonName("App_Name")
    private final String appName;

    @JsonField
    @JsonName("App_Type")
    private final int appType;

    @JsonField
    @JsonName("App_Version")
    private final String appVersion;

    @JsonField
    @JsonName("App_List")
    private final String installedApps;

    @JsonField
    @JsonName("Device_Info")
    private String deviceInfo;

    @JsonField
    @JsonName("User_Info")
    private String userInfo;

    public final transient DeviceInfo deviceData;

    public final transient UserInfo userData;

    public LoadData(String appId, String appName, String appVersion, String installedApps, UserInfo userData, DeviceInfo deviceData) {
        this.appId = appId;
        this.appName = appName;
        this.appType = 3;
        this.appVersion = appVersion;
        this.installedApps = installedApps;
        this.deviceData = deviceData;
        this.userData = userData;
        this.timestamp = System.currentTimeMillis() / 1000L;
        this.libVersion = "1.3.17";
    }

    @Override
    public final boolean needsSetup() {
        return true;
    }

    @Override
    public final void applySetupParams(SetupParams setupParams) {
        // The same SetupParams object is handed to the device and user objects before they are
        // read. Both objects must be non-null here, or the call fails with a NullPointerException.
        this.setupParams = setupParams;

        final DeviceInfo deviceData = this.deviceData;
        deviceData.setupParams = setupParams;

        StringBuilder mobileAppInfoConveysStrBuilder = new StringBuilder();

        // Every pair is written, even when its value is null, and StringBuilder appends a null
        // value as the text null, for example System_Language=null. Pairs are joined with & in
        // this fixed order.
        mobileAppInfoConveysStrBuilder.append("System_Language=").append(deviceData.systemLanguage)
                .append("&System_Name=").append(deviceData.systemName)
                .append("&System_Version=").append(deviceData.systemVersion)
                .append("&System_Producer=").append(deviceData.systemProducer)
                .append("&Device_Model=").append(deviceData.deviceModel)
                .append("&Device_Display_Xdpi=").append(deviceData.displayXdpi)
                .append("&Device_Display_Ydpi=").append(deviceData.displayYdpi)
                .append("&Device_Display_Px_Width=").append(deviceData.displayPxWidth)
                .append("&Device_Display_Px_Height=").append(deviceData.displayPxHeight);

        this.deviceInfo = mobileAppInfoConveysStrBuilder.toString();

        final UserInfo userData = this.userData;
        userData.setupParams = setupParams;

        StringBuilder userInfoStrBuilder = new StringBuilder();

        // Insertion order decides the order of the query-style pairs
        Map<String, String> userInfoInConveysFormatMap = new LinkedHashMap<>();
        userInfoInConveysFormatMap.put("IDFA=", userData.setupParams.getUserIDFA());
        userInfoInConveysFormatMap.put("Email_Sha1=", userData.setupParams.getAppAccount());

        // Unlike the device string, a pair with a null value is skipped, and & is added only
        // before the second pair that gets written. With an IDFA of abc and no account, the result
        // is IDFA=abc; with neither, it is empty.
        for (Map.Entry<String, String> mapEntry : userInfoInConveysFormatMap.entrySet()) {

            String value = mapEntry.getValue();

            if (value != null) {

                if (userInfoStrBuilder.length() > 0) {
                    userInfoStrBuilder.append("&");
                }

                userInfoStrBuilder.append(mapEntry.getKey()).append(value);
            }

        }

        this.userInfo = userInfoStrBuilder.toString();
    }

    @Override
    public final MessageType getType() {
        return MessageType.LOAD;
    }
}
