/*
 * Stateless position-to-type rule for the cookbook content list.
 */
package pl.obsalix.smaker.cookbooks.content;

public final class ContentTypeResolver {

   // Position 0 is the header, every sixth position an ad, the rest content items.
   public static ContentItemType typeOf(int id) {
      if (id == 0) {
         return ContentItemType.Header;
      } else {
         // For example 6 and 12 give Ad, while 5 gives ContentItem.
         return (id % 6 == 0) ? ContentItemType.Ad : ContentItemType.ContentItem;
      }
   }
}
