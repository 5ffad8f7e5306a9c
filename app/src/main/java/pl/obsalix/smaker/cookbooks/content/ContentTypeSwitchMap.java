/*
 * Only Ad gets an index, 1; Header and ContentItem keep the default 0.
 */
package pl.obsalix.smaker.cookbooks.content;

// Maps ContentItemType ordinals to switch case indexes.
public abstract class ContentTypeSwitchMap {

	public static final int[] $SwitchMap$pl$obsalix$smaker$cookbooks$content$ContentItemType;

	static {
		int[] indexes = new int[ContentItemType.values().length];
		// A NoSuchFieldError for a missing constant is ignored, leaving its slot 0.
		try {
			indexes[ContentItemType.Ad.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$pl$obsalix$smaker$cookbooks$content$ContentItemType = indexes;
	}
}
