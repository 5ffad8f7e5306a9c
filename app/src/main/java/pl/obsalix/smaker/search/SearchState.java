/*
 * Empty base type for the states of the search screen.
 */
package pl.obsalix.smaker.search;

public abstract class SearchState {
}
