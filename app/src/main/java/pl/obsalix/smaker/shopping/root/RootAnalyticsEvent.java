/*
 * Single shared instance of this root analytics event, which carries no data.
 */
package pl.obsalix.smaker.shopping.root;


public final class RootAnalyticsEvent extends RootChange {
    public static final RootAnalyticsEvent INSTANCE = new RootAnalyticsEvent();
}
