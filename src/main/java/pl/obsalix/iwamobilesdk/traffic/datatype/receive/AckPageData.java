/*
 * Holds a received page acknowledgment's four annotated fields, exposes only the page view id
 * through a getter, and joins all four fields into one text line in toString.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.receive;

import lc.a_2;
import lc.c_2;

public class AckPageData {
    @a_2
    @c_2("Global_UID")
    private String globalUID;
    @a_2
    @c_2("Msg_Type")
    private String msgType;
    @a_2
    @c_2("PageView_ID")
    private String pageViewId;
    @a_2
    @c_2("Timestamp")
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
