/*
 * Lazy callbacks for the multi-choice filter screen, with the type fixed at construction choosing
 * the action. Each call reads the fragment's lazy holders at that moment, so those holders must be
 * ready to resolve when invoke runs.
 */
package pl.obsalix.smaker.search.filters.multichoice;

import pl.obsalix.smaker.accountlogin.nick.BundleViewModelFactory;

public final class MultiChoiceFilterCallbacks implements hf.a_2 {
	/** Selects which callback {@link #invoke()} runs. */
	public final int type;
	public final MultiChoiceFilterFragment fragment;

	public MultiChoiceFilterCallbacks(MultiChoiceFilterFragment multiChoiceFilterFragment, int i) {
		this.type = i;
		this.fragment = multiChoiceFilterFragment;
	}

	@Override
	public final Object invoke() {
		int type = this.type;
		MultiChoiceFilterFragment multiChoiceFilterFragment = this.fragment;
		switch (type) {
			// Builds a view model factory from the multiChoiceBundle in the args held by the
			// fragment's viewModel holder, and casts that value to MultiChoiceFilterFragmentArgs.
			case 0:
				return new BundleViewModelFactory(((MultiChoiceFilterFragmentArgs) multiChoiceFilterFragment.viewModel.getValue()).multiChoiceBundle, 6);
			// Sends selectAll to the view model and returns the shared ue.x_2.a value.
			case 1:
				((MultiChoiceViewModel) multiChoiceFilterFragment.viewModelLazy.getValue()).onAction(SelectionAction.selectAll);
				return ue.x_2.a;
			// Any type other than 0 or 1 sends clearAll.
			default:
				((MultiChoiceViewModel) multiChoiceFilterFragment.viewModelLazy.getValue()).onAction(SelectionAction.clearAll);
				return ue.x_2.a;
		}
	}
}
