/*
 * Holds the same numbering as OccasionalTypeSwitchMapAd, Ad 1 and Content 2. A caught
 * NoSuchFieldError leaves a missing constant at 0.
 */
package pl.obsalix.smaker.occasional;

public abstract class OccasionalTypeSwitchMapReverse {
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
