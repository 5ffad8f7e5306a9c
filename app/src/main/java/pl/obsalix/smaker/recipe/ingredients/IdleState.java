/*
 * Single shared idle state for ingredients, created at class load.
 */
package pl.obsalix.smaker.recipe.ingredients;

public final class IdleState extends IngredientsState {
    public static final IdleState INSTANCE;

    static {
        INSTANCE = new IdleState();
    }
}
