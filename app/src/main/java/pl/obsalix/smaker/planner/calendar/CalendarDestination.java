/*
 * Fixed set of two calendar destinations, with ordinals in the declared order.
 */
package pl.obsalix.smaker.planner.calendar;

public enum CalendarDestination {
    CookingPlannerEdit,
    DatePicker
}
