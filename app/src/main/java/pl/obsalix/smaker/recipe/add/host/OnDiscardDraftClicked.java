/*
 * Stateless singleton RecipeUiEvent with no payload; share INSTANCE.
 */
package pl.obsalix.smaker.recipe.add.host;

public final class OnDiscardDraftClicked extends RecipeUiEvent {
    public static final OnDiscardDraftClicked INSTANCE = new OnDiscardDraftClicked();
}
