/*
 * Stateless ArticleListEvent singleton; CalendarCallback passes INSTANCE to the calendar reducer.
 */
package pl.obsalix.smaker.planner.calendar;

import events.ArticleListEvent;

public final class RefreshCalendar extends ArticleListEvent {
    public static final RefreshCalendar INSTANCE = new RefreshCalendar();
}
