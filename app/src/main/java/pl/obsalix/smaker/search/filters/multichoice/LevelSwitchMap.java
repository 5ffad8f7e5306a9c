/*
 * Table from FilterLevel ordinals to case numbers, built once when the class loads: InitialSelect
 * gives 1, FirstLevel gives 2 and SecondLevel gives 3.
 */
package pl.obsalix.smaker.search.filters.multichoice;

/** Maps {@link FilterLevel} ordinals to switch case indices. */
public abstract class LevelSwitchMap {
    public static final int[] switchMapFilterViewHolder;

    static {
        // The array is sized from values(), so every ordinal has a slot, and a slot left unset
        // stays 0.
        int[] r1 = new int[FilterLevel.values().length];
        try {
            r1[FilterLevel.InitialSelect.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            r1[FilterLevel.FirstLevel.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            r1[FilterLevel.SecondLevel.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        switchMapFilterViewHolder = r1;
    }
}
