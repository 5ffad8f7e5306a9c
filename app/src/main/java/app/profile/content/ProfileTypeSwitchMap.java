/*
 * Builds an int table, indexed by ProfileItemType ordinal, that gives each constant a case number:
 * Header 1, AddButton 2, Recipe 3, Cookbook 4, Text 5. These case numbers do not follow the
 * declaration order.
 */
package app.profile.content;

// Ordinal lookup table used by switches over ProfileItemType.
public abstract class ProfileTypeSwitchMap {
    public static final int[] $SwitchMap$app$profile$content$ProfileItemType;

    static {
        int[] mapping = new int[ProfileItemType.values().length];
        // Each store sits in its own try, so a constant missing at run time leaves its slot at 0
        // and class initialisation still completes. For example, Text has ordinal 1, so mapping[1]
        // is 5.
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
