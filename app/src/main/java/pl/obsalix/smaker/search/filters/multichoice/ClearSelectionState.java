/*
 * One shared FilterState with no fields, so code can compare it by identity.
 */
package pl.obsalix.smaker.search.filters.multichoice;

public final class ClearSelectionState extends FilterState {
    public static final ClearSelectionState instance = new ClearSelectionState();
}
