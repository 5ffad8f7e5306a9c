/*
 * Home screen result: shortcut options and cuisine items, or a failure cause. All three default to
 * null.
 */
package app.home

import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption
import pl.obsalix.smaker.search.filters.multichoice.FirstLevelItem

data class HomeData(
    val shortcutItems: List<FilterFirstLevelOption>? = null,
    val cuisine: List<FirstLevelItem>? = null,
    val cause: Throwable? = null
)
