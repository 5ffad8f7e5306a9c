/*
 * Builds an INFO message carrying time spent, whether profiling was accepted and an agreement
 * string, stamped with the second it was created. All values come from the constructor, which also
 * turns on the page view id so that setPageViewId takes effect.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import tracking.MessageType;
import tracking.TrackableData;

import json.JsonField;
import json.JsonName;

public class InfoData extends SharedData implements TrackableData {

    @JsonField
    @JsonName("Msg_Type")
    private final String msgType = MessageType.INFO.name();

    @JsonField
    @JsonName("Timestamp")
    private final long timestamp = System.currentTimeMillis() / 1000L;

    @JsonField
    @JsonName("Time_Spent")
    private long timeSpent;

    /**
     * This is a primitive boolean, so it has no unset state, unlike agree, which may be null.
     */
    @JsonField
    @JsonName("Prof_Agree")
    private boolean profilingAccepted;

    @JsonField
    @JsonName("Agree")
    private String agree;

    public InfoData(long timeSpent, boolean profilingAccepted, String agree) {
        this.timeSpent = timeSpent;
        this.profilingAccepted = profilingAccepted;
        this.agree = agree;
        this.sendPageViewId = true;
    }

    @Override
    public final boolean needsSetup() {
        return false;
    }

    @Override
    public final MessageType getType() {
        return MessageType.INFO;
    }
}
