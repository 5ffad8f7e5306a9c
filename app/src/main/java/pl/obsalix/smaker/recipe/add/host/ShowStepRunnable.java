/*
 * Runnable that sends one OcrFormFilledStateChanged event to the host fragment's view model. It
 * chooses the RecipeSection from stepTarget and passes forceReload unchanged. Each run reads the
 * view model through getViewModel again.
 */
package pl.obsalix.smaker.recipe.add.host;

import app.recipe.model.RecipeSection;

/**
 * Reports the filled state of an OCR form section to the host view model
 */
public final class ShowStepRunnable implements Runnable {
    public final AddRecipeHostFragment hostFragment;
    public final boolean forceReload;
    public final int stepTarget;

    public ShowStepRunnable(AddRecipeHostFragment fragment, boolean forceReload, int stepTarget) {
        this.stepTarget = stepTarget;
        this.hostFragment = fragment;
        this.forceReload = forceReload;
    }

    public final void run() {
        int target = this.stepTarget;
        // 0 selects Step and 1 selects Title; any other value, such as 2 or -1, falls through to
        // Ingredients.
        if (target == 0) {
            ((AddRecipeHostViewModel) this.hostFragment.getViewModel()).processEvent(new OnOcrFormFilledStateChanged(RecipeSection.Step, this.forceReload));
        } else if (target != 1) {
            ((AddRecipeHostViewModel) this.hostFragment.getViewModel()).processEvent(new OnOcrFormFilledStateChanged(RecipeSection.Ingredients, this.forceReload));
        } else {
            ((AddRecipeHostViewModel) this.hostFragment.getViewModel()).processEvent(new OnOcrFormFilledStateChanged(RecipeSection.Title, this.forceReload));
        }
    }
}
