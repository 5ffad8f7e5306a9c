/*
 * Holds a received acknowledgment's four fields, each bound by annotation to the quoted key, and
 * joins all four into one text line in toString.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.receive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AckLoadData {
    @Expose
    @SerializedName("Global_UID")
    private String globalUID;
    @Expose
    @SerializedName("Msg_Type")
    private String msgType;
    @Expose
    @SerializedName("Reload")
    private String reload;
    /**
     * A primitive long, so this field reads 0 rather than null when it is never assigned.
     */
    @Expose
    @SerializedName("Timestamp")
    private long timestamp;

    @Override
    public final String toString() {
        return "msgType: " + this.msgType + ", timestamp: " + this.timestamp + ", reload: " + this.reload + ", globalUID: " + this.globalUID;
    }
}
