/*
 * Table with only Ad mapped, to 1. Content keeps 0, and a missing Ad constant is caught, leaving
 * every slot 0.
 */
package pl.obsalix.smaker.occasional;

public abstract class OccasionalTypeSwitchMap {
    public static final int[] $SwitchMap$pl$obsalix$smaker$occasional$OccasionalItemType;

    static {
        int[] map = new int[OccasionalItemType.values().length];
        try {
            map[OccasionalItemType.Ad.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pl$obsalix$smaker$occasional$OccasionalItemType = map;
    }
}
