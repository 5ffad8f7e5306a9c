/*
 * Result event listing which parts of the OCR form to clear: title, ingredients, steps and images.
 * It also says whether to reset the add method to its default. equals, hashCode and toString cover
 * all five flags.
 */
package pl.obsalix.smaker.recipe.add.host;

import pl.obsalix.smaker.recipe.add.host.HostResultEvent;

public final class ClearOcrFormData extends HostResultEvent {
    public final boolean changeAddMethodToDefault;
    public final boolean clearImages;
    public final boolean clearIngredients;
    public final boolean clearSteps;
    public final boolean clearTitle;

    /**
     * The parameter order differs from the field declaration order; clearImages and
     * changeAddMethodToDefault come last.
     */
    public ClearOcrFormData(boolean clearTitle, boolean clearIngredients, boolean clearSteps, boolean clearImages, boolean changeAddMethodToDefault) {
        this.clearTitle = clearTitle;
        this.clearIngredients = clearIngredients;
        this.clearSteps = clearSteps;
        this.clearImages = clearImages;
        this.changeAddMethodToDefault = changeAddMethodToDefault;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ClearOcrFormData) && this.clearTitle == ((ClearOcrFormData) obj).clearTitle && this.clearIngredients == ((ClearOcrFormData) obj).clearIngredients && this.clearSteps == ((ClearOcrFormData) obj).clearSteps && this.clearImages == ((ClearOcrFormData) obj).clearImages && this.changeAddMethodToDefault == ((ClearOcrFormData) obj).changeAddMethodToDefault;
    }

    public int hashCode() {
        // changeAddMethodToDefault is added last, after the other four flags are combined in
        // constructor order.
        return (((Boolean.hashCode(this.clearTitle) * 31 + Boolean.hashCode(this.clearIngredients)) * 31 + Boolean.hashCode(this.clearSteps)) * 31 + Boolean.hashCode(this.clearImages)) * 31 + Boolean.hashCode(this.changeAddMethodToDefault);
    }

    public String toString() {
        return "ClearOcrFormData(clearTitle=" + this.clearTitle + ", clearIngredients=" + this.clearIngredients + ", clearSteps=" + this.clearSteps + ", clearImages=" + this.clearImages + ", changeAddMethodToDefault=" + this.changeAddMethodToDefault + ')';
    }

    /**
     * Convenience constructor: clearImages is true unless bit 8 of mask is set, and
     * changeAddMethodToDefault is always false. For example, mask 0 clears images, and mask 8 or 9
     * keeps them.
     */
    public ClearOcrFormData(boolean clearTitle, boolean clearIngredients, boolean clearSteps, int mask) {
        this(clearTitle, clearIngredients, clearSteps, (mask & 8) == 0, false);
    }
}
