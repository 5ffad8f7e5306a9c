/*
 * Stateless singleton RecipeUiEvent with no payload; reuse INSTANCE instead of constructing new
 * objects.
 */
package pl.obsalix.smaker.recipe.add.host;

public final class OnAdditionalInformationEvent extends RecipeUiEvent {
    public static final OnAdditionalInformationEvent INSTANCE = new OnAdditionalInformationEvent();
}
