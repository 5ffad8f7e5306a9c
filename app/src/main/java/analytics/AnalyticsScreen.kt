/*
 * The screens the app reports to Analytics when they are shown.
 */
package analytics

enum class AnalyticsScreen {
    ARTICLES,
    COOKBOOKS,
    COOKBOOK_CONTENT,
    PLANNER,
    PROFILE,
    SEARCH,
    SHOPPING,
    SING_UP_IN,
    VIDEO_RECIPES,
}
