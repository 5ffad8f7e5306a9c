/*
 * Builds an ordinal-indexed table of case numbers for ProfileItemType: Header 1, AddButton 2,
 * Recipe 3, Cookbook 4, Text 5. Any ordinal left unset reads as 0.
 */
package app.profile.content;

// Ordinal lookup table used by switches over ProfileItemType.
public abstract class ProfileTypeIndexMap {
    public static final int[] $SwitchMap$app$profile$content$ProfileItemType;

    static {
        int[] mapping = new int[ProfileItemType.values().length];
        // A separate try guards each store, so a constant that is absent at run time cannot abort
        // the static block. Example: Cookbook has ordinal 4, so mapping[4] is 4.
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
