/*
 * Empty supertype shared by content entries such as ContentSentinel.
 */
package pl.obsalix.smaker.cookbooks.content;

public abstract class ContentItemBase {

}
