/*
 * Table mapping Content to 1 and Ad to 2, the reverse of OccasionalTypeSwitchMapAd. Missing
 * constants are caught and leave their slots at 0.
 */
package pl.obsalix.smaker.occasional;

public abstract class OccasionalTypeSwitchMapContent {
    public static final int[] $SwitchMap$pl$obsalix$smaker$occasional$OccasionalItemType;

    static {
        int[] map = new int[OccasionalItemType.values().length];
        try {
            map[OccasionalItemType.Content.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OccasionalItemType.Ad.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pl$obsalix$smaker$occasional$OccasionalItemType = map;
    }
}
