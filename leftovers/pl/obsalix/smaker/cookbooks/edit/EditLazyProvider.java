/*
 * Zero-argument function whose work depends on the mode set at construction: 0 builds a view model
 * factory from the fragment's contentBundle, 1 sends TitleChangeEvent to the fragment's view model
 * and returns Unit, and any other mode builds the edit adapter for the bundle's cookbook. Each
 * call recomputes its result.
 */
package pl.obsalix.smaker.cookbooks.edit;

import app.functions2.NullaryFunction;
import properties.FragmentProperty;
import units.Unit;

import pl.obsalix.backend.pojo.cookbook.Cookbook;
import pl.obsalix.smaker.cookbooks.content.CookBookContentViewModelFactory;

public final class EditLazyProvider implements NullaryFunction {

	@Override
	public Object invoke() {
		Object result;

		FragmentProperty[] property;

		CookBookEditFragment fragment;

		int mode = this.mode;

		CookBookEditFragment current = this.fragment;
		switch (mode) {
			case 0:
				property = CookBookEditFragment.delegatedProperties;
				// Passing 1 makes the factory build CookBookEditViewModel rather than the content
				// view model.
				result = new CookBookContentViewModelFactory(current, ((CookBookEditFragmentArgs) current.viewModelDelegate.getValue()).contentBundle, 1);
				break;
			case 1:
				property = CookBookEditFragment.delegatedProperties;
				current.getViewModel().onAction(TitleChangeEvent.INSTANCE);

				result = Unit.INSTANCE;
				break;
			default:
				property = CookBookEditFragment.delegatedProperties;
				fragment = this.fragment;
				Cookbook cookbook = ((CookBookEditFragmentArgs) fragment.viewModelDelegate.getValue()).contentBundle.getCookbook();
				// Four callbacks for the same fragment, told apart only by the indexes 0 to 3.
				result = new CookBookEditAdapter(cookbook, fragment, new CookBookEditCallback(fragment, 0), new CookBookEditCallback(fragment, 1), new CookBookEditCallback(fragment, 2), new CookBookEditCallback(fragment, 3));
		}

		return result;
	}

	public final int mode;

	public EditLazyProvider(CookBookEditFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	public final CookBookEditFragment fragment;
}
