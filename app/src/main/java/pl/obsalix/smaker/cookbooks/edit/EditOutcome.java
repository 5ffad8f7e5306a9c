/*
 * Three distinct shared instances, success, failure and unknown, told apart by identity only.
 */
package pl.obsalix.smaker.cookbooks.edit;

public final class EditOutcome extends EditStateChange {

	public static final EditOutcome success = new EditOutcome();
	public static final EditOutcome failure = new EditOutcome();
	public static final EditOutcome unknown = new EditOutcome();
}
