/*
 * Empty abstract base for calendar actions such as NavigateToShoppingList.
 */
package pl.obsalix.smaker.planner.calendar;

public abstract class CalendarAction {
}
