/*
 * Lazy callbacks for the single-choice filter screen. Type 0 builds a view model factory from the
 * screen's arguments, and any other type resets the selection through the view model.
 */
package pl.obsalix.smaker.search.filters.singlechoice;

import pl.obsalix.smaker.accountlogin.nick.BundleViewModelFactory;

public final class SingleChoiceFilterCallbacks implements hf.a_2 {
	/** Selects which callback {@link #invoke()} runs. */
	public final int type;
	public final SingleChoiceFilterFragment fragment;

	public SingleChoiceFilterCallbacks(SingleChoiceFilterFragment singleChoiceFilterFragment, int i) {
		this.type = i;
		this.fragment = singleChoiceFilterFragment;
	}

	@Override
	public final Object invoke() {
		int i = this.type;
		SingleChoiceFilterFragment singleChoiceFilterFragment = this.fragment;
		switch (i) {
			// Reads the singleChoiceBundle from the args held in viewModelDelegate.
			case 0:
				return new BundleViewModelFactory(((SingleChoiceFilterFragmentArgs) singleChoiceFilterFragment.viewModelDelegate.getValue()).singleChoiceBundle, 7);
			// Passes the shared UpClick instance to handleAction, then returns
			// ue.x_2.a.
			default:
				((SingleChoiceViewModel) singleChoiceFilterFragment.viewModelLazy.getValue()).handleAction(UpClick.instance);
				return ue.x_2.a;
		}
	}
}
