/*
 * Two distinct shared instances, FIRST and SECOND, that differ only by identity.
 */
package pl.obsalix.smaker.cookbooks.content;

public final class ContentSentinel extends ContentItemBase {

   public static final ContentSentinel FIRST = new ContentSentinel();
   public static final ContentSentinel SECOND = new ContentSentinel();
}
