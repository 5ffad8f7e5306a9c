package pl.obsalix.smaker.search.filters.singlechoice;

import androidx.work.p0;

/**
 * A shared instance that the reset callback passes to handleAction.
 */
public final class SingleChoiceResetWorker extends p0 {
	public static final SingleChoiceResetWorker instance = new SingleChoiceResetWorker();
}
