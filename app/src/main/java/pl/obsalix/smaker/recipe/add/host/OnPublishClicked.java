package pl.obsalix.smaker.recipe.add.host;

/**
 * Stateless singleton RecipeUiEvent with no payload; share INSTANCE.
 */
public final class OnPublishClicked extends RecipeUiEvent {
    public static final OnPublishClicked INSTANCE = new OnPublishClicked();
}
