/*
 * Base of the changes FiltersListViewModel reduces into its ViewState: loaded filters, a load
 * error, a filter update and a photo-only toggle.
 */
package pl.obsalix.smaker.search.filters.list

abstract class FiltersChange
