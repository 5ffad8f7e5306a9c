/*
 * Three edit choices, declared in the order CHANGE_TITLE, REMOVE_ITEMS, REMOVE_COOKBOOK, which
 * gives them ordinals 0 to 2.
 */
package pl.obsalix.smaker.cookbooks.edit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CookBookEditAction {
	CHANGE_TITLE,
	REMOVE_ITEMS,
	REMOVE_COOKBOOK;

	private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

	CookBookEditAction() {
	}
}
