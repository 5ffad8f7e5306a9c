/*
 * Empty abstract base type with no members; subclasses supply all content.
 */
package pl.obsalix.smaker.cookbooks.root;

public abstract class CookBookRootItem {
}
