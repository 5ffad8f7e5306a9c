/*
 * Maps each BuildType ordinal to a case number, ITG_OLD 1, ITG 2, BETA 3, PROD 4, leaving 0 for any
 * other constant.
 */
package pl.obsalix.smaker;

public abstract class BuildTypeSwitchMap {
    public static final int[] $SwitchMap$pl$obsalix$smaker$BuildType;

    static {
        int[] mapping = new int[BuildType.values().length];
        // A constant absent at run time throws NoSuchFieldError, which is ignored so the class
        // still initializes.
        try {
            mapping[BuildType.ITG_OLD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BuildType.ITG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BuildType.BETA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BuildType.PROD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pl$obsalix$smaker$BuildType = mapping;
    }
}
