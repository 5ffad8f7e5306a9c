/*
 * Builds an ALIVE tracking message holding only its type name and the second it was created. It
 * needs no setup and leaves sendPageViewId false, so setPageViewId calls are ignored unless a
 * caller raises the flag.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import tracking.MessageType;
import tracking.TrackableData;

import json.JsonField;
import json.JsonName;

public class AliveData extends SharedData implements TrackableData {

    @JsonField
    @JsonName("Msg_Type")
    private final String msgType = MessageType.ALIVE.name();

    // Unix time in seconds
    @JsonField
    @JsonName("Timestamp")
    private final long timestamp = System.currentTimeMillis() / 1000L;

    @Override
    public final boolean needsSetup() {
        return false;
    }

    @Override
    public final MessageType getType() {
        return MessageType.ALIVE;
    }
}
