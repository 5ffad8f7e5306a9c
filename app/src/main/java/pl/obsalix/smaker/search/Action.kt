/*
 * Base type of the actions SearchViewModel reduces into its view state: home loading, home loaded
 * or failed, and result loaded.
 */
package pl.obsalix.smaker.search

abstract class Action
