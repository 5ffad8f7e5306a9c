/*
 * Event holding the new state of the reminder checkbox, compared by value. Two events are equal
 * when their checked flags match, and the hash is the hash of that boolean.
 */
package pl.obsalix.smaker.planner.edit;

import pl.obsalix.smaker.planner.edit.PlannerEditAction;

public final class ReminderChange extends PlannerEditAction {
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
