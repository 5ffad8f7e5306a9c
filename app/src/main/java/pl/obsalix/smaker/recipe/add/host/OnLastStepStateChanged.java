package pl.obsalix.smaker.recipe.add.host;

/**
 * Stateless singleton RecipeUiEvent with no payload; share INSTANCE.
 */
public final class OnLastStepStateChanged extends RecipeUiEvent {
    public static final OnLastStepStateChanged INSTANCE = new OnLastStepStateChanged();
}
