/*
 * The same three types as ContentTypeMapping, but with ContentItem first: ContentItem 1, Header 2,
 * Ad 3, so case numbers differ between the two tables.
 */
package pl.obsalix.smaker.cookbooks.content;

// Maps ContentItemType ordinals to switch case indexes.
public abstract class ContentTypeOrderMapping {

	public static final int[] $SwitchMap$pl$obsalix$smaker$cookbooks$content$ContentItemType;

	static {
		int[] indexes = new int[ContentItemType.values().length];
		// Slots for constants missing at run time stay 0 because NoSuchFieldError is caught.
		try {
			indexes[ContentItemType.ContentItem.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			indexes[ContentItemType.Header.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			indexes[ContentItemType.Ad.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$pl$obsalix$smaker$cookbooks$content$ContentItemType = indexes;
	}
}
