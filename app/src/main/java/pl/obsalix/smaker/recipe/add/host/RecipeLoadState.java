/*
 * Twelve load, save and OCR upload states. Each operation has a matching Error constant next to
 * its in-progress or success state.
 */
package pl.obsalix.smaker.recipe.add.host;

/**
 * Enum that identify the state of the recipe loading
 */
public enum RecipeLoadState {
    FirstStepLoading, Loaded, FirstStepLoadedError, LastStepLoading, LastStepLoadedError,
    RecipeCreated, CreateRecipeError, RecipeUpdated, UpdateRecipeError,
    OcrTaskUploading, OcrTaskUploadingError, OcrTaskRerunError
}
