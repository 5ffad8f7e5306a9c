/*
 * Event holding the new state of the reminder checkbox, compared by value. Two events are equal
 * when their checked flags match, and the hash is the hash of that boolean.
 */
package pl.obsalix.smaker.planner.edit;

import app.helpers.Helpers;

public final class ReminderChange extends Helpers {
    public final boolean checked;

    public ReminderChange(boolean checked) {
        this.checked = checked;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ReminderChange) && this.checked == ((ReminderChange) obj).checked;
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(this.checked);
    }

    public String toString() {
        return "OnReminderChange(isChecked=" + this.checked + ")";
    }
}
