/*
 * Abstract root type for edit items; it declares no members.
 */
package pl.obsalix.smaker.shopping.edit;

public abstract class EditItem2 {
}
