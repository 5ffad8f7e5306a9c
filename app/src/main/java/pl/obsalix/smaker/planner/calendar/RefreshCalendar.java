/*
 * Stateless ArticleListEvent singleton; CalendarCallback passes INSTANCE to the calendar reducer.
 */
package pl.obsalix.smaker.planner.calendar;

import pl.obsalix.smaker.articles.ArticleListEvent;

public final class RefreshCalendar extends ArticleListEvent {
    public static final RefreshCalendar INSTANCE = new RefreshCalendar();
}
