/*
 * Immutable holder for the three HostEventHandler callbacks given to the Preparation Steps view:
 * information change, add photo, and OCR form-state change. PreparationStepsViewHolder passes the
 * adapter's instance to the view with setListeners. equals, hashCode and toString are value-based
 * over the three fields.
 */
package pl.obsalix.smaker.recipe.add.host;

/**
 * Listeners for the Preparation Steps step
 */
public final class PreparationStepsListeners {
    public final HostEventHandler onPreparationStepsInformationChange;
    public final HostEventHandler onAddPhotoClick;
    public final HostEventHandler onOcrFormFilledStateChanged;

    /**
     * Positional parameters map to the fields in declaration order, so callers must pass the
     * handlers in that exact order.
     */
    public PreparationStepsListeners(HostEventHandler eventHandler1, HostEventHandler eventHandler2, HostEventHandler eventHandler3) {
        this.onPreparationStepsInformationChange = eventHandler1;
        this.onAddPhotoClick = eventHandler2;
        this.onOcrFormFilledStateChanged = eventHandler3;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Each comparison dereferences a field of this object, so all three must be non-null; the
        // casts are safe because instanceof is checked first.
        return (obj instanceof PreparationStepsListeners) && this.onPreparationStepsInformationChange.equals(((PreparationStepsListeners) obj).onPreparationStepsInformationChange) && this.onAddPhotoClick.equals(((PreparationStepsListeners) obj).onAddPhotoClick) && this.onOcrFormFilledStateChanged.equals(((PreparationStepsListeners) obj).onOcrFormFilledStateChanged);
    }

    public int hashCode() {
        // Folds the hashes with multiplier 31; for example, hashes 1, 0 and 2 give (1*31+0)*31+2 =
        // 963.
        return (((this.onPreparationStepsInformationChange.hashCode() * 31) + this.onAddPhotoClick.hashCode()) * 31) + this.onOcrFormFilledStateChanged.hashCode();
    }

    public String toString() {
        return "PreparationStepsListeners(onPreparationStepsInformationChange=" + this.onPreparationStepsInformationChange + ", onAddPhotoClick=" + this.onAddPhotoClick + ", onOcrFormFilledStateChanged=" + this.onOcrFormFilledStateChanged + ')';
    }
}
