/*
 * Immutable holder for the seven callbacks given to the Basic Information step view. Five are
 * HostEventHandler fields and two are AddRecipeHostCallback fields, covering main-photo,
 * OCR-photo, add-method and form-state interactions. BaseInformationViewHolder passes the
 * adapter's instance to the view through setListeners. Equality, hashing and toString are
 * value-based over all seven fields, so a rebuilt holder with equal callbacks counts as equal.
 */
package pl.obsalix.smaker.recipe.add.host;

/**
 * Listeners for the Basic Information step
 */
public final class BaseInformationListeners {
    public final HostEventHandler onBasicInformationChange;
    public final HostEventHandler onAddMainPhotoClick;
    public final HostEventHandler onButtonAddMethodChangeClicked;
    public final HostEventHandler onAddOcrPhotoClick;
    public final AddRecipeHostCallback onOcrImageOrEditIconClicked;
    public final AddRecipeHostCallback onRemoveSelectedOcrPhotosIconClicked;
    public final HostEventHandler onOcrFormFilledStateChanged;

    /**
     * Parameters are assigned one-to-one to the fields of the same name, so callers must keep this
     * exact positional order.
     */
    public BaseInformationListeners(HostEventHandler onBasicInformationChange, HostEventHandler onAddMainPhotoClick, HostEventHandler onButtonAddMethodChangeClicked, HostEventHandler onAddOcrPhotoClick, AddRecipeHostCallback onOcrImageOrEditIconClicked, AddRecipeHostCallback onRemoveSelectedOcrPhotosIconClicked, HostEventHandler onOcrFormFilledStateChanged) {
        this.onBasicInformationChange = onBasicInformationChange;
        this.onAddMainPhotoClick = onAddMainPhotoClick;
        this.onButtonAddMethodChangeClicked = onButtonAddMethodChangeClicked;
        this.onAddOcrPhotoClick = onAddOcrPhotoClick;
        this.onOcrImageOrEditIconClicked = onOcrImageOrEditIconClicked;
        this.onRemoveSelectedOcrPhotosIconClicked = onRemoveSelectedOcrPhotosIconClicked;
        this.onOcrFormFilledStateChanged = onOcrFormFilledStateChanged;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseInformationListeners)) {
            return false;
        }
        BaseInformationListeners listeners = (BaseInformationListeners) other;
        // Compares the fields in declaration order and stops at the first mismatch; any null field
        // throws NullPointerException instead of returning false.
        return onBasicInformationChange.equals(listeners.onBasicInformationChange) && onAddMainPhotoClick.equals(listeners.onAddMainPhotoClick) && onButtonAddMethodChangeClicked.equals(listeners.onButtonAddMethodChangeClicked) && onAddOcrPhotoClick.equals(listeners.onAddOcrPhotoClick) && onOcrImageOrEditIconClicked.equals(listeners.onOcrImageOrEditIconClicked) && onRemoveSelectedOcrPhotosIconClicked.equals(listeners.onRemoveSelectedOcrPhotosIconClicked) && onOcrFormFilledStateChanged.equals(listeners.onOcrFormFilledStateChanged);
    }

    public int hashCode() {
        // Each field's hash is multiplied by 31 once for every field after it, so the first field
        // is weighted by 31^6 and the order matters: swapping two handlers changes the result. Int
        // overflow simply wraps, which keeps the value consistent with equals.
        return (((((((((((onBasicInformationChange.hashCode() * 31) + onAddMainPhotoClick.hashCode()) * 31) + onButtonAddMethodChangeClicked.hashCode()) * 31) + onAddOcrPhotoClick.hashCode()) * 31) + onOcrImageOrEditIconClicked.hashCode()) * 31) + onRemoveSelectedOcrPhotosIconClicked.hashCode()) * 31) + onOcrFormFilledStateChanged.hashCode();
    }

    public String toString() {
        return "BaseInformationListeners(onBasicInformationChange=" + onBasicInformationChange + ", onAddMainPhotoClick=" + onAddMainPhotoClick + ", onButtonAddMethodChangeClicked=" + onButtonAddMethodChangeClicked + ", onAddOcrPhotoClick=" + onAddOcrPhotoClick + ", onOcrImageOrEditIconClicked=" + onOcrImageOrEditIconClicked + ", onRemoveSelectedOcrPhotosIconClicked=" + onRemoveSelectedOcrPhotosIconClicked + ", onOcrFormFilledStateChanged=" + onOcrFormFilledStateChanged + ')';
    }
}
