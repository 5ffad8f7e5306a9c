/*
 * Three recipe actions; entries is built from values() when the class loads.
 */
package app.common;

public enum RecipeAction {
    AddToShoppingList,
    AddToPlanner,
    ShowAddCommentInput;

    private static final kotlin.enums.EnumEntries<RecipeAction> entries;

    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

}
