/*
 * Only ContentItem is given index 1; Header stays 0, as does any constant missing at run time,
 * since NoSuchFieldError is caught.
 */
package pl.obsalix.smaker.cookbooks.edit;

// Maps EditItemType ordinals to switch case indexes.
public abstract class EditItemTypeSwitchMap {

	public static final int[] $SwitchMap$pl$obsalix$smaker$cookbooks$edit$EditItemType;

	static {
		int[] indexes = new int[EditItemType.values().length];
		try {
			indexes[EditItemType.ContentItem.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$pl$obsalix$smaker$cookbooks$edit$EditItemType = indexes;
	}
}
