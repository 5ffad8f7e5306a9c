package pl.obsalix.smaker.search.filters.singlechoice;

/**
 * A shared instance that the reset callback passes to handleAction.
 */
public final class SingleChoiceResetWorker extends SingleChoiceAction {
	public static final SingleChoiceResetWorker instance = new SingleChoiceResetWorker();
}
