/*
 * Two distinct shared event instances with no fields, which IngredientsViewModel tells apart with
 * equals.
 */
package pl.obsalix.smaker.recipe.ingredients;

public final class IngredientsEvent {
    public static final IngredientsEvent INSTANCE_A = new IngredientsEvent();
    public static final IngredientsEvent INSTANCE_B = new IngredientsEvent();
}
