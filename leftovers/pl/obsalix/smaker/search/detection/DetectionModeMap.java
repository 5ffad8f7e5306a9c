/*
 * Maps Screen ordinals to case numbers, Home to 1 and Search to 2. Any other Screen, or one
 * missing at run time, reads 0.
 */
package pl.obsalix.smaker.search.detection;

import navigation.Screen;

// Ordinal lookup table for switches over Screen
public abstract class DetectionModeMap {
    public static final int[] $SwitchMap$navigation$Screen;

    static {
        final int[] mapping = new int[Screen.values().length];
        try {
            mapping[Screen.Home.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Screen.Search.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$navigation$Screen = mapping;
    }
}
