package pl.obsalix.smaker.search.filters.singlechoice;

/**
 * A shared instance that the reset callback passes to handleAction.
 */
public final class UpClick extends SingleChoiceAction {
	public static final UpClick instance = new UpClick();
}
