/*
 * Builds an EVENT message from a main category, up to five optional subcategories and an optional
 * free-text payload, stamped with the second it was created. The constructor turns on the page
 * view id, and no setup step is needed.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import tracking.MessageType;
import tracking.TrackableData;

import json.JsonField;
import json.JsonName;

public class EventData extends SharedData implements TrackableData {

    @JsonField
    @JsonName("Msg_Type")
    private final String msgType = MessageType.EVENT.name();

    @JsonField
    @JsonName("Timestamp")
    private final long timestamp = System.currentTimeMillis() / 1000L;

    @JsonField
    @JsonName("ec0")
    private final String ec0;

    @JsonField
    @JsonName("ec1")
    private String ec1;

    @JsonField
    @JsonName("ec2")
    private String ec2;

    @JsonField
    @JsonName("ec3")
    private String ec3;

    @JsonField
    @JsonName("ec4")
    private String ec4;

    @JsonField
    @JsonName("ec5")
    private String ec5;

    @JsonField
    @JsonName("Event_Data")
    private String eventDataVar;


    /**
     * Subcategories fill ec1 onward in argument order. With ("a", "b", "c"), ec1 is b, ec2 is c,
     * and ec3 to ec5 stay null. A null varargs array fails at event.length.
     */
    public EventData(String ec0, String... event) {
        this.ec0 = ec0;

        int size = event.length;

        // Only the first five extra categories are kept
        if (size > 0) {
            this.ec1 = event[0];
        }

        if (size > 1) {
            this.ec2 = event[1];
        }

        if (size > 2) {
            this.ec3 = event[2];
        }

        if (size > 3) {
            this.ec4 = event[3];
        }

        if (size > 4) {
            this.ec5 = event[4];
        }

        this.sendPageViewId = true;
    }

    /**
     * This may be called after construction, and the last value set is the one sent.
     */
    public final void setEventData(String eventData) {
        this.eventDataVar = eventData;
    }

    @Override
    public final boolean needsSetup() {
        return false;
    }

    @Override
    public final MessageType getType() {
        return MessageType.EVENT;
    }
}
