/*
 * Declares two constants, DELETE and EDIT, with no extra data.
 */
package pl.obsalix.smaker;

public enum ItemAction {
    DELETE, EDIT;
}
