/*
 * Numbers EditItemType in declaration order, Header 1 and ContentItem 2; a slot stays 0 when its
 * constant raises NoSuchFieldError, which is caught.
 */
package pl.obsalix.smaker.cookbooks.edit;

// Maps EditItemType ordinals to switch case indexes.
public abstract class EditTypeSwitchMap {

	public static final int[] $SwitchMap$pl$obsalix$smaker$cookbooks$edit$EditItemType;

	static {
		int[] indexes = new int[EditItemType.values().length];
		try {
			indexes[EditItemType.Header.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			indexes[EditItemType.ContentItem.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$pl$obsalix$smaker$cookbooks$edit$EditItemType = indexes;
	}
}
