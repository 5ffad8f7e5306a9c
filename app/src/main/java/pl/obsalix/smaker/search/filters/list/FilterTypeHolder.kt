/*
 * A base type for list entries that expose their FilterListType.
 */
package pl.obsalix.smaker.search.filters.list

abstract class FilterTypeHolder(val type: FilterListType)
