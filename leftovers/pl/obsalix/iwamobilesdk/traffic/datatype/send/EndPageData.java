/*
 * Builds an END_PAGE_VIEW message that records how long a page was shown, stamped with the second
 * it was created. The constructor turns on the page view id so that setPageViewId takes effect,
 * and no setup step is needed.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import tracking.MessageType;
import tracking.TrackableData;

import json.JsonField;
import json.JsonName;

public class EndPageData extends SharedData implements TrackableData {

    @JsonField
    @JsonName("Msg_Type")
    private final String msgType = MessageType.END_PAGE_VIEW.name();

    @JsonField
    @JsonName("Timestamp")
    private final long timestamp = System.currentTimeMillis() / 1000L;

    @JsonField
    @JsonName("Time_Spent")
    private long timeSpent;

    @JsonField
    @JsonName("Scroll")
    private int scrollPercentage;

    public EndPageData(long timeSpent) {
        this.timeSpent = timeSpent;
        this.scrollPercentage = -100;
        // Without this flag, SharedData.setPageViewId would drop the id.
        this.sendPageViewId = true;
    }

    @Override
    public final boolean needsSetup() {
        return false;
    }

    @Override
    public final MessageType getType() {
        return MessageType.END_PAGE_VIEW;
    }
}
