/*
 * Table from ResultType ordinals to case numbers, built once when the class loads: Header gives 1,
 * Ad gives 2 and Content gives 3.
 */
package pl.obsalix.smaker.search.result;

/** Maps {@link ResultType} ordinals to switch case indices. */
public abstract class ResultTypeSwitchMap {
    public static final int[] switchMapfromUi;

    static {
        // An unset slot stays 0, which is why no case uses the number 0.
        int[] r1 = new int[ResultType.values().length];
        try {
            r1[ResultType.Header.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            r1[ResultType.Ad.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            r1[ResultType.Content.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        switchMapfromUi = r1;
    }
}
