/*
 * Maps each AddRecipeHostState constant's ordinal to a fixed case number from 1 to 12, in the
 * order listed. A switch then branches on these numbers instead of on the ordinals.
 */
package pl.obsalix.smaker.recipe.add.host;

// Ordinal lookup table for switches over AddRecipeHostState
public abstract class AddRecipeHostStateMap {
    public static final int[] $SwitchMap$pl$obsalix$smaker$recipe$add$host$AddRecipeHostState;

    static {
        // The array is sized from the enum at run time, so every constant has a slot, and slots
        // not assigned below keep 0.
        final int[] mapping = new int[AddRecipeHostState.values().length];
        try {
            // Each assignment has its own try, so a constant missing at run time skips only its
            // own line. Its slot stays 0 and the other mappings still load.
            mapping[AddRecipeHostState.FirstStepLoading.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AddRecipeHostState.Loaded.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AddRecipeHostState.FirstStepLoadedError.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AddRecipeHostState.LastStepLoadedError.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AddRecipeHostState.LastStepLoading.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AddRecipeHostState.RecipeCreated.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AddRecipeHostState.RecipeUpdated.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AddRecipeHostState.CreateRecipeError.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AddRecipeHostState.UpdateRecipeError.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AddRecipeHostState.OcrTaskUploading.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AddRecipeHostState.OcrTaskUploadingError.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AddRecipeHostState.OcrTaskRerunError.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // Example: Loaded always reads 2, whatever its ordinal is, and an unmapped state reads 0
        // and reaches a switch's default branch.
        $SwitchMap$pl$obsalix$smaker$recipe$add$host$AddRecipeHostState = mapping;
    }
}
