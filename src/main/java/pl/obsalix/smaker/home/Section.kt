/*
 * Kinds of home pager page: the "today" feed first, then one page per recipe category. The ordinal
 * is the adapter's view type.
 */
package pl.obsalix.smaker.home

enum class Section { Today, Category }
