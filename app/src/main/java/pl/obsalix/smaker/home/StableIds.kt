/*
 * Stable pager id of a home page's data: a category page uses its category id, the today page a
 * fixed id that no category has.
 */
package pl.obsalix.smaker.home

import pl.obsalix.smaker.home.category.CategoryState

fun stableIdOf(data: Any?): Long = if (data is CategoryState) data.category.id else -1L
