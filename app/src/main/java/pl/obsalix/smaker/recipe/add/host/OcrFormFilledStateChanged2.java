/*
 * Host result event that carries a RecipeSection and a set flag. Equality and hashing depend only on
 * those two fields.
 */
package pl.obsalix.smaker.recipe.add.host;

import pl.obsalix.smaker.recipe.add.host.HostResultEvent;
import app.recipe.model.RecipeSection;

public final class OcrFormFilledStateChanged2 extends HostResultEvent {
    public final RecipeSection selectionType;
    public final boolean isSet;

    public OcrFormFilledStateChanged2(final RecipeSection selectionType, final boolean isSet) {
        this.selectionType = selectionType;
        this.isSet = isSet;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OcrFormFilledStateChanged2)) {
            return false;
        }
        final OcrFormFilledStateChanged2 ocrFormFilledStateChanged2 = (OcrFormFilledStateChanged2) other;
        // Compares selectionType by reference identity rather than with equals.
        return this.selectionType == ocrFormFilledStateChanged2.selectionType && this.isSet == ocrFormFilledStateChanged2.isSet;
    }

    @Override
    public int hashCode() {
        final RecipeSection selectionType = this.selectionType;
        // A null section counts as 0. Example: a null section with isSet true hashes to 0 * 31 +
        // 1231 = 1231.
        return (((selectionType == null) ? 0 : selectionType.hashCode()) * 31 + Boolean.hashCode(this.isSet));
    }

    @Override
    public String toString() {
        // The logged label leaves out the 2 in the class name.
        return "OcrFormFilledStateChanged(selectionType=" + this.selectionType + ", isSet=" + this.isSet + ")";
    }
}
