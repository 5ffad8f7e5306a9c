/*
 * Three day selection states; NONE lies between UNSELECTED and SELECTED in ordinal order.
 */
package pl.obsalix.smaker.planner.calendar;

public enum DaySelectionState {
    UNSELECTED,
    NONE,
    SELECTED
}
