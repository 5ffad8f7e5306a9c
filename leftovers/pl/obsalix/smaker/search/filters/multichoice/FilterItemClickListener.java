/*
 * Turns a click on a first-level filter row into a call of onChange with the item's option and a
 * requested boolean. The type given at construction picks whether the boolean is the inverse of
 * the fold flag or the new check value. The listener keeps no state and reads the item only when
 * the click happens.
 */
package pl.obsalix.smaker.search.filters.multichoice;

import android.view.View;

public final class FilterItemClickListener implements View.OnClickListener {
	/** Selects which click handler runs: 0 toggles folding, anything else toggles the check state. */
	public final int type;
	public final hf.p_2 onChange;
	public final FirstLevelItem item;

	public FilterItemClickListener(hf.p_2 binaryFunction, FirstLevelItem firstLevelItem, int i) {
		this.type = i;
		this.onChange = binaryFunction;
		this.item = firstLevelItem;
	}

	@Override
	public final void onClick(View view) {
		int state = this.type;
		boolean z = true;
		FirstLevelItem firstLevelItem = this.item;
		hf.p_2 binaryFunction = this.onChange;
		switch (state) {
			case 0:
				int i = ViewFilterItemFirstLevel.DEFAULT_VALUE;
				// Sends the inverse of the current flag, so an unfolded item (true) requests
				// false.
				z = firstLevelItem.isUnfolded;
				binaryFunction.invoke(firstLevelItem.option, Boolean.valueOf(!z));
				return;
			default:
				int i2 = ViewFilterItemFirstLevel.DEFAULT_VALUE;
				// Only Checked requests false; Indeterminate and Unchecked both request true, so
				// an Indeterminate item becomes Checked.
				if (firstLevelItem.state == CheckState.Checked) {
					z = false;
				}
				binaryFunction.invoke(firstLevelItem.option, Boolean.valueOf(z));
				return;
		}
	}
}
