/*
 * Builds a PAGE_VIEW message describing a screen visit: page name, title, referrers, first and
 * current visit times, and an optional location. Coordinates arrive in degrees, are kept as
 * transient Doubles and are sent as scaled integers. The message needs setup before it is sent,
 * and copy() produces a continuation of the same view.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import tracking.MessageType;
import tracking.TrackableData;

import json.JsonField;
import json.JsonName;

public class PageData extends SharedData implements TrackableData {

    /**
     * The raw degrees are kept so that copy() can rebuild the scaled fields from the exact input
     * rather than from the truncated integers.
     */
    public final transient Double longitudeDegrees;
    public final transient Double latitudeDegrees;

    @JsonField
    @JsonName("Msg_Type")
    private final String msgType = MessageType.PAGE_VIEW.name();

    @JsonField
    @JsonName("Timestamp")
    private final long timestamp = System.currentTimeMillis() / 1000L;

    /**
     * This takes the same second as timestamp, which works because timestamp is declared, and so
     * initialized, first.
     */
    @JsonField
    @JsonName("App_Visit_Curr_Timestamp")
    private long currentVisitTimestamp = timestamp;

    @JsonField
    @JsonName("App_Visit_First_Timestamp")
    private long firstVisitTimestamp;

    @JsonField
    @JsonName("Page_Name")
    private String pageName;

    @JsonField
    @JsonName("Title")
    private String title;

    @JsonField
    @JsonName("Referer")
    private String pageReferrer;

    @JsonField
    @JsonName("App_Visit_Referer")
    private String appVisitReferrer;

    @JsonField
    @JsonName("Continue")
    private Integer isContinue;

    @JsonField
    @JsonName("Longitude")
    private final Integer longitude;

    @JsonField
    @JsonName("Latitude")
    private final Integer latitude;

    @JsonField
    @JsonName("PageView")
    private boolean isPageView;

    @JsonField
    @JsonName("Object_ID")
    private Integer objectId;

    @JsonField
    @JsonName("Object_Type")
    private String objectType;

    public PageData(long firstVisitTimestamp, String pageName, String title, String pageReferrer,
                    String appVisitReferrer, Integer objectId, boolean isContinue, Double longitudeDegrees,
                    Double latitudeDegrees, boolean isPageView) {
        this.firstVisitTimestamp = firstVisitTimestamp;
        this.pageName = pageName;
        this.title = title;
        this.pageReferrer = pageReferrer;
        this.appVisitReferrer = appVisitReferrer;

        // Continue is sent as 1 or left null, never 0. Only a continued view turns on the page
        // view id.
        this.isContinue = isContinue ? 1 : null;

        if (isContinue) {
            this.sendPageViewId = true;
        }

        this.longitudeDegrees = longitudeDegrees;
        this.latitudeDegrees = latitudeDegrees;

        // Coordinates are sent as whole micro-degrees
        this.longitude = longitudeDegrees == null ? null : (int) (longitudeDegrees * Math.pow(10, 6));
        // The int cast truncates toward zero: 19.5 becomes 19500000 and -0.25 becomes -250000. A
        // null degree value leaves the field null.
        this.latitude = latitudeDegrees == null ? null : (int) (latitudeDegrees * Math.pow(10, 6));

        this.isPageView = isPageView;
    }

    @Override
    public final boolean needsSetup() {
        return true;
    }

    /**
     * The copy always passes true for isContinue, so it gets Continue=1, a page view id flag that
     * is turned on, and a fresh timestamp and current-visit time. It keeps the first-visit time.
     */
    public final PageData copy() {
        return new PageData(firstVisitTimestamp, pageName, title, pageReferrer, appVisitReferrer, objectId,
                true, longitudeDegrees, latitudeDegrees, isPageView);
    }

    @Override
    public final MessageType getType() {
        return MessageType.PAGE_VIEW;
    }
}
