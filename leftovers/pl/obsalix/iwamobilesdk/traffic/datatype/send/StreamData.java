/*
 * Declares a STREAM message with fields for an action, a title, a video number and an action
 * number, a type string, a payload, an attachment id and an origin, each under its own JSON name.
 * It needs no setup and never sets sendPageViewId itself, so setPageViewId is ignored unless a
 * caller raises the flag.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import tracking.MessageType;
import tracking.TrackableData;

import json.JsonField;
import json.JsonName;

public class StreamData extends SharedData implements TrackableData {

    @JsonField
    @JsonName("Msg_Type")
    private String msgType;

    @JsonField
    @JsonName("Timestamp")
    private long timestamp;

    @JsonField
    @JsonName("Action")
    private String streamActionString;

    @JsonField
    @JsonName("Title")
    private String videoTitle;

    @JsonField
    @JsonName("Video_Nr")
    private int videoNr;

    @JsonField
    @JsonName("Action_Nr")
    private int videoActionNr;

    @JsonField
    @JsonName("Type")
    private String streamTypeString;

    @JsonField
    @JsonName("Stream_Data")
    private String streamDataVar;

    @JsonField
    @JsonName("Attachment_ID")
    private String videoAttachmentId;

    @JsonField
    @JsonName("Origin")
    private String videoOrigin;

    @Override
    public final boolean needsSetup() {
        return false;
    }

    @Override
    public final MessageType getType() {
        return MessageType.STREAM;
    }
}
