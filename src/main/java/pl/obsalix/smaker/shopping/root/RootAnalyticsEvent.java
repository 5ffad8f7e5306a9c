/*
 * Single shared instance of this root analytics event, which carries no data.
 */
package pl.obsalix.smaker.shopping.root;

import com.facebook.appevents.cloudbridge.e_2;

public final class RootAnalyticsEvent extends e_2 {
    public static final RootAnalyticsEvent INSTANCE = new RootAnalyticsEvent();
}
