/*
 * Empty holder type, used as the companion instance of EditFieldType.
 */
package pl.obsalix.smaker.shopping.edit;

public final class EditDefaults {
}
