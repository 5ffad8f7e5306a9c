/*
 * Carries an image and a label resource id for DialogManager, which shows them in an AcceptSheet;
 * two instances are equal when both ids match.
 */
package pl.obsalix.smaker;

public final class SuccessDialog extends DialogOperation {
    public final int imageResource;

    public final int labelResource;

    public SuccessDialog(int imageRes, int labelRes) {
        this.imageResource = imageRes;
        this.labelResource = labelRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SuccessDialog)) return false;

        SuccessDialog dlg = (SuccessDialog) other;

        if (imageResource != dlg.imageResource) return false;
        return labelResource == dlg.labelResource;
    }

    @Override
    public int hashCode() {
        int result = imageResource;
        // Combines both ids; for imageResource 2 and labelResource 3 this gives 31*2+3 = 65.
        result = 31 * result + labelResource;
        return result;
    }

    @Override
    public String toString() {
        return "SuccessDialog(imageResource=" + imageResource + ", labelResource=" + labelResource + ')';
    }
}
