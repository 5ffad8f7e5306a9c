/*
 * Same table as NotificationItemTypeSwitchMap: Notification maps to 1 and Date to 2. A constant
 * missing at run time keeps slot 0 because NoSuchFieldError is caught.
 */
package pl.obsalix.smaker.notification.list;

public abstract class NotificationItemTypeMapping {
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
