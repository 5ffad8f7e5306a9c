/*
 * Event carrying the position of the week that was switched to. Two events are equal when their
 * positions match, and the hash is Integer.hashCode of the position.
 */
package pl.obsalix.smaker.planner.root;

public final class WeekChange extends PlannerEvent {
    public final int position;

    public WeekChange(int position) {
        this.position = position;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WeekChange) && this.position == ((WeekChange) obj).position;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.position);
    }

    public String toString() {
        // The position goes between the fixed prefix and the closing parenthesis.
        return "OnWeekChange(position=" + this.position + ")";
    }
}
