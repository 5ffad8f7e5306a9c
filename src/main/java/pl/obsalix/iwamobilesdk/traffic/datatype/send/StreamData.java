/*
 * Declares a STREAM message with fields for an action, a title, a video number and an action
 * number, a type string, a payload, an attachment id and an origin, each under its own JSON name.
 * It needs no setup and never sets sendPageViewId itself, so setPageViewId is ignored unless a
 * caller raises the flag.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import tracking.MessageType;
import tracking.TrackableData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StreamData extends SharedData implements TrackableData {

    @Expose
    @SerializedName("Msg_Type")
    private String msgType;

    @Expose
    @SerializedName("Timestamp")
    private long timestamp;

    @Expose
    @SerializedName("Action")
    private String streamActionString;

    @Expose
    @SerializedName("Title")
    private String videoTitle;

    @Expose
    @SerializedName("Video_Nr")
    private int videoNr;

    @Expose
    @SerializedName("Action_Nr")
    private int videoActionNr;

    @Expose
    @SerializedName("Type")
    private String streamTypeString;

    @Expose
    @SerializedName("Stream_Data")
    private String streamDataVar;

    @Expose
    @SerializedName("Attachment_ID")
    private String videoAttachmentId;

    @Expose
    @SerializedName("Origin")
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
