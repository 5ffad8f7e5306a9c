/*
 * Recipe parts the voice assistant can address, plus a DISABLED state.
 */
package assistant2;

public enum RecipeSection {
    TITLE,
    INGREDIENTS,
    STEPS,
    DISABLED
}
