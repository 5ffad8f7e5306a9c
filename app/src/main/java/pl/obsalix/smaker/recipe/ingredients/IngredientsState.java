/*
 * Empty base type for the states that IngredientsViewModel sets.
 */
package pl.obsalix.smaker.recipe.ingredients;

public abstract class IngredientsState {
}
