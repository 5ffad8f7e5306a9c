/*
 * Gives the same numbers as ResultTypeSwitchMap, built once when the class loads: Header gives 1,
 * Ad gives 2 and Content gives 3.
 */
package pl.obsalix.smaker.search.result;

/** Maps {@link ResultType} ordinals to switch case indices. */
public abstract class ResultTypeSwitchTable {
    public static final int[] switchTable;

    static {
        int[] r12 = new int[ResultType.values().length];
        // Each constant is mapped in its own try, so one missing constant leaves only its slot at
        // 0.
        try {
            r12[ResultType.Header.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            r12[ResultType.Ad.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            r12[ResultType.Content.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        switchTable = r12;
    }
}
