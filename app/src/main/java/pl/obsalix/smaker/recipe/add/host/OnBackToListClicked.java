/*
 * Stateless singleton RecipeUiEvent with no payload; share INSTANCE.
 */
package pl.obsalix.smaker.recipe.add.host;

public final class OnBackToListClicked extends RecipeUiEvent {
    public static final OnBackToListClicked INSTANCE = new OnBackToListClicked();
}
