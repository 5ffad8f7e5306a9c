/*
 * Table mapping Ad to 1 and Content to 2 by ordinal. A constant missing at run time is caught, and
 * its slot stays 0.
 */
package pl.obsalix.smaker.occasional;

public abstract class OccasionalTypeSwitchMapAd {
    public static final int[] $SwitchMap$pl$obsalix$smaker$occasional$OccasionalItemType;

    static {
        int[] map = new int[OccasionalItemType.values().length];
        try {
            map[OccasionalItemType.Ad.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OccasionalItemType.Content.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pl$obsalix$smaker$occasional$OccasionalItemType = map;
    }
}
