/*
 * Table from CheckState ordinals to case numbers 1 to 3, built once when the class loads.
 */
package pl.obsalix.smaker.search.filters.multichoice;

/** Maps {@link CheckState} ordinals to switch case indices. */
public abstract class ItemStateSwitchMap {
    public static final int[] switchTable;

    static {
        int[] r2 = new int[CheckState.values().length];
        // Each entry has its own try, so a constant missing at run time leaves its slot at 0 and
        // does not stop class loading.
        try {
            r2[CheckState.Indeterminate.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            r2[CheckState.Checked.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            r2[CheckState.Unchecked.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        switchTable = r2;
    }
}
