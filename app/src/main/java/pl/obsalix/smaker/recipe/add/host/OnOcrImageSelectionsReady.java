/*
 * Host form event that carries a raw ArrayList of OCR task data. equals and hashCode delegate to
 * the list, so two events whose lists are equal element by element are equal.
 */
package pl.obsalix.smaker.recipe.add.host;

import pl.obsalix.smaker.recipe.add.host.HostFormEvent;
import java.util.ArrayList;

public final class OnOcrImageSelectionsReady extends HostFormEvent {
    public final ArrayList ocrTaskData;

    public OnOcrImageSelectionsReady(ArrayList arrayList) {
        this.ocrTaskData = arrayList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null list would throw NullPointerException here and in hashCode, so the constructor
        // needs a non-null argument.
        return (obj instanceof OnOcrImageSelectionsReady) && this.ocrTaskData.equals(((OnOcrImageSelectionsReady) obj).ocrTaskData);
    }

    public int hashCode() {
        return this.ocrTaskData.hashCode();
    }

    public String toString() {
        return "OnOcrImageSelectionsReady(ocrTaskData=" + this.ocrTaskData + ')';
    }
}
