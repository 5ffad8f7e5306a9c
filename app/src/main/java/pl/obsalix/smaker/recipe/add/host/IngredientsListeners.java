/*
 * Immutable holder for the two HostEventHandler callbacks given to the Ingredients step view: one
 * for content changes and one for OCR form-state changes. IngredientsViewHolder passes the
 * adapter's instance to the view. equals and hashCode compare by value.
 */
package pl.obsalix.smaker.recipe.add.host;

/**
 * Listeners for the Ingredients step
 */
public final class IngredientsListeners {
    public final HostEventHandler onIngredientsChange;
    public final HostEventHandler onOcrFormFilledStateChanged;

    public IngredientsListeners(HostEventHandler eventHandler1, HostEventHandler eventHandler2) {
        onIngredientsChange = eventHandler1;
        onOcrFormFilledStateChanged = eventHandler2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IngredientsListeners)) {
            return false;
        }
        IngredientsListeners listeners = (IngredientsListeners) other;
        // Both handlers are dereferenced, so neither field may be null.
        return onIngredientsChange.equals(listeners.onIngredientsChange) && onOcrFormFilledStateChanged.equals(listeners.onOcrFormFilledStateChanged);
    }

    public int hashCode() {
        // For example, handler hashes 2 and 3 give 2*31+3 = 65, so the field order changes the
        // result.
        return (onIngredientsChange.hashCode() * 31) + onOcrFormFilledStateChanged.hashCode();
    }

    public String toString() {
        return "IngredientsListeners(onIngredientsChange=" + onIngredientsChange + ", onOcrFormFilledStateChanged=" + onOcrFormFilledStateChanged + ')';
    }
}
