/*
 * Holds a received acknowledgment's four fields, each bound by annotation to the quoted key, and
 * joins all four into one text line in toString.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.receive;

import lc.a_2;
import lc.c_2;

public class AckLoadData {
    @a_2
    @c_2("Global_UID")
    private String globalUID;
    @a_2
    @c_2("Msg_Type")
    private String msgType;
    @a_2
    @c_2("Reload")
    private String reload;
    /**
     * A primitive long, so this field reads 0 rather than null when it is never assigned.
     */
    @a_2
    @c_2("Timestamp")
    private long timestamp;

    @Override
    public final String toString() {
        return "msgType: " + this.msgType + ", timestamp: " + this.timestamp + ", reload: " + this.reload + ", globalUID: " + this.globalUID;
    }
}
