/*
 * Maps each AppInfo ordinal to a case number, ITG_OLD 1, ITG 2, BETA 3, PROD 4, leaving 0 for any
 * other constant.
 */
package pl.obsalix.smaker;

public abstract class BuildTypeSwitchMap {
    public static final int[] $SwitchMap$pl$obsalix$smaker$AppInfo;

    static {
        int[] mapping = new int[AppInfo.values().length];
        // A constant absent at run time throws NoSuchFieldError, which is ignored so the class
        // still initializes.
        try {
            mapping[AppInfo.ITG_OLD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppInfo.ITG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppInfo.BETA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppInfo.PROD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pl$obsalix$smaker$AppInfo = mapping;
    }
}
