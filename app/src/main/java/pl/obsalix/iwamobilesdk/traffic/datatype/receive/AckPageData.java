/*
 * Holds a received page acknowledgment's four annotated fields, exposes only the page view id
 * through a getter, and joins all four fields into one text line in toString.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.receive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AckPageData {
    @Expose
    @SerializedName("Global_UID")
    private String globalUID;
    @Expose
    @SerializedName("Msg_Type")
    private String msgType;
    @Expose
    @SerializedName("PageView_ID")
    private String pageViewId;
    @Expose
    @SerializedName("Timestamp")
    private long timestamp;

    public final String getPageViewId() {
        // Returns the raw field, which stays null if it was never assigned.
        return this.pageViewId;
    }

    @Override
    public final String toString() {
        return "msgType: " + this.msgType + ", timestamp: " + this.timestamp + ", pageViewId: " + this.pageViewId + ", globalUID: " + this.globalUID;
    }
}
