package pl.obsalix.smaker.recipe.add.host;

/**
 * Stateless singleton RecipeUiEvent with no payload; share INSTANCE.
 */
public final class OnRetryPublishClicked extends RecipeUiEvent {
    public static final OnRetryPublishClicked INSTANCE = new OnRetryPublishClicked();
}
