/*
 * A third table with the same numbers, built once when the class loads: Header gives 1, Ad gives 2
 * and Content gives 3.
 */
package pl.obsalix.smaker.search.result;

/** Maps {@link ResultType} ordinals to switch case indices. */
public abstract class ResultTypeSwitchIndex {
    public static final int[] switchIndexOnBackToUi;

    static {
        // Sized from values(), so every ordinal has a slot, and any slot left unset stays 0.
        int[] r12 = new int[ResultType.values().length];
        try {
            r12[ResultType.Header.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            r12[ResultType.Ad.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            r12[ResultType.Content.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        switchIndexOnBackToUi = r12;
    }
}
