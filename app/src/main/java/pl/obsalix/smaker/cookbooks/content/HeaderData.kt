/*
 * Holds the cookbook title shown in the list header.
 */
package pl.obsalix.smaker.cookbooks.content

data class HeaderData(val title: String)
