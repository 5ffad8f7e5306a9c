/*
 * Base class for messages that may carry a page view id. setPageViewId stores the id only when the
 * flag is set; otherwise the id stays null.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class SharedData {

    public transient boolean sendPageViewId;

    @Expose
    @SerializedName("PageView_ID")
    private String pageViewId;

    public final void setPageViewId(String pageViewId) {
        if (sendPageViewId) {
            this.pageViewId = pageViewId;
        }
    }

}
