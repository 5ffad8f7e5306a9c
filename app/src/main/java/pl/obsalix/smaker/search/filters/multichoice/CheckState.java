/*
 * Three check states of a filter item; only Checked counts as set on click.
 */
package pl.obsalix.smaker.search.filters.multichoice;

public enum CheckState {
    Indeterminate,
    Checked,
    Unchecked;
    
    private static final kotlin.enums.EnumEntries<CheckState> entries = kotlin.enums.EnumEntriesKt.enumEntries(CheckState.values());
}
