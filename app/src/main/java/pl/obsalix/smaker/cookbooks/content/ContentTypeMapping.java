/*
 * Gives each ContentItemType its own index in declaration order: Header 1, ContentItem 2, Ad 3.
 */
package pl.obsalix.smaker.cookbooks.content;

// Maps ContentItemType ordinals to switch case indexes.
public abstract class ContentTypeMapping {

	public static final int[] $SwitchMap$pl$obsalix$smaker$cookbooks$content$ContentItemType;

	static {
		int[] indexes = new int[ContentItemType.values().length];
		// A missing constant's NoSuchFieldError is swallowed, leaving that slot 0.
		try {
			indexes[ContentItemType.Header.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			indexes[ContentItemType.ContentItem.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			indexes[ContentItemType.Ad.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$pl$obsalix$smaker$cookbooks$content$ContentItemType = indexes;
	}
}
