/*
 * Shared TypedUtils instances for the back and load-more list actions, which handleAction matches
 * by equals.
 */
package pl.obsalix.smaker.notification.list;

import app.util3.TypedUtils;

/**
 * Parameterless list actions
 */
public final class NotificationListState extends TypedUtils {
    public static final NotificationListState back = new NotificationListState(9);
    public static final NotificationListState loadMore = new NotificationListState(9);

    public NotificationListState(int i) {
        super(i);
    }
}
