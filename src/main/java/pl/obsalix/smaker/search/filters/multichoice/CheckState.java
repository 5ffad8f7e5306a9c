/*
 * Three check states of a filter item; only Checked counts as set on click.
 */
package pl.obsalix.smaker.search.filters.multichoice;

public enum CheckState {
    Indeterminate,
    Checked,
    Unchecked;
    
    private static final af.a_2 entries = b5.j_2.b(CheckState.values());
}
