/*
 * Static table numbering NotificationItemType ordinals: Notification is 1 and Date is 2. A
 * constant missing at run time is caught and leaves its slot at 0.
 */
package pl.obsalix.smaker.notification.list;

public abstract class NotificationItemTypeSwitchMap {
    public static final int[] $SwitchMap$pl$obsalix$smaker$notification$list$NotificationItemType;

    static {
        int[] map = new int[NotificationItemType.values().length];
        try {
            map[NotificationItemType.Notification.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[NotificationItemType.Date.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pl$obsalix$smaker$notification$list$NotificationItemType = map;
    }
}
