/*
 * Memberless class instantiated once as EditItemType.Companion.
 */
package pl.obsalix.smaker.cookbooks.edit;

public final class EditTypeCompanion {
}
