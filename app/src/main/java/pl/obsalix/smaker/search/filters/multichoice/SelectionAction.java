package pl.obsalix.smaker.search.filters.multichoice;


/**
 * Two shared action instances with no fields, told apart only by identity.
 */
public final class SelectionAction extends MultiChoiceAction {
	public static final SelectionAction selectAll = new SelectionAction();
	public static final SelectionAction clearAll = new SelectionAction();
}
