/*
 * Static table giving each DestinationContentType ordinal a case number: RECIPE 1, ARTICLE 2,
 * COOKBOOK 3, and 0 for any other constant.
 */
package pl.obsalix.smaker.notification.list;

import pl.obsalix.backend.pojo.notification.data.DestinationContentType;

public abstract class NotificationContentTypeSwitchMap {
    public static final int[] $SwitchMap$pl$obsalix$backend$pojo$notification$data$DestinationContentType;

    static {
        int[] map = new int[DestinationContentType.values().length];
        // Each entry sits in its own try. A constant missing at run time raises NoSuchFieldError,
        // which is skipped, so its slot stays 0 while the other entries still fill.
        try {
            map[DestinationContentType.RECIPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DestinationContentType.ARTICLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DestinationContentType.COOKBOOK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pl$obsalix$backend$pojo$notification$data$DestinationContentType = map;
    }
}
