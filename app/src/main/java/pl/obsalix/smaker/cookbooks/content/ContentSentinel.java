/*
 * Two distinct shared events of the cookbook content screen, BACK and LOGIN, that differ only by
 * identity.
 */
package pl.obsalix.smaker.cookbooks.content;

public final class ContentSentinel extends ContentItemBase {

   public static final ContentSentinel BACK = new ContentSentinel();
   public static final ContentSentinel LOGIN = new ContentSentinel();
}
