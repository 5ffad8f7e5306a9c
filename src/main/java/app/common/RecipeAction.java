/*
 * Three recipe actions; entries is built from values() when the class loads.
 */
package app.common;

public enum RecipeAction {
    AddToShoppingList,
    AddToPlanner,
    ShowAddCommentInput;

    private static final af.a_2 entries;

    static {
        entries = b5.j_2.b(values());
    }

}
