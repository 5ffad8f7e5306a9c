/*
 * Data of the home "today" page: its sections in display order, which the page's list shows.
 */
package app.home.holders

data class TodayContentCallbacks(val items: List<HomeItem>)
