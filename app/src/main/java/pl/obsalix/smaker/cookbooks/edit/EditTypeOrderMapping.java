/*
 * Reverses EditTypeSwitchMap's numbering: ContentItem gets 1 and Header 2, while any constant
 * missing at run time keeps 0 through the caught NoSuchFieldError.
 */
package pl.obsalix.smaker.cookbooks.edit;

// Maps EditItemType ordinals to switch case indexes.
public abstract class EditTypeOrderMapping {

	public static final int[] $SwitchMap$pl$obsalix$smaker$cookbooks$edit$EditItemType;

	static {
		int[] indexes = new int[EditItemType.values().length];
		try {
			indexes[EditItemType.ContentItem.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			indexes[EditItemType.Header.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$pl$obsalix$smaker$cookbooks$edit$EditItemType = indexes;
	}
}
