/*
 * Empty abstract base type shared by UI events such as OnPublishClicked and EnablePublishButton.
 */
package pl.obsalix.smaker.recipe.add.host;

public abstract class RecipeUiEvent {
}
