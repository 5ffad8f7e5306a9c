/*
 * Memberless holder instantiated once as the ContentItemType.Companion field.
 */
package pl.obsalix.smaker.cookbooks.content;

public final class ContentTypeCompanion {
}
