/*
 * Any live paging source held by a registry; its initialPage is the database id it is found by.
 */
package pl.obsalix.backend.paging

typealias PageSource = PagedList<*, *>
