/*
 * Builds the ordinal-indexed case table for ProfileItemType: Header 1, AddButton 2, Recipe 3,
 * Cookbook 4, Text 5. Slots for unlisted ordinals stay at 0.
 */
package app.profile.content;

// Ordinal lookup table used by switches over ProfileItemType.
public abstract class ProfileTypeLookupMap {
    public static final int[] $SwitchMap$app$profile$content$ProfileItemType;

    static {
        int[] mapping = new int[ProfileItemType.values().length];
        // A NoSuchFieldError at run time only leaves that constant's slot at 0, so the table is
        // still built. Example: Header has ordinal 0, so mapping[0] is 1.
        try {
            mapping[ProfileItemType.Header.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProfileItemType.AddButton.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProfileItemType.Recipe.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProfileItemType.Cookbook.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProfileItemType.Text.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$profile$content$ProfileItemType = mapping;
    }
}
