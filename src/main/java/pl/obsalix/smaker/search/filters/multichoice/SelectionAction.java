package pl.obsalix.smaker.search.filters.multichoice;

import android.support.v4.media.session.b_2;

/**
 * Two shared action instances with no fields, told apart only by identity.
 */
public final class SelectionAction extends b_2 {
	public static final SelectionAction selectAll = new SelectionAction();
	public static final SelectionAction clearAll = new SelectionAction();
}
