/*
 * View model factory serving two screens: the constructor's mode picks which view model create builds,
 * and the one stored Parcelable is cast to that screen's bundle type.
 */
package pl.obsalix.smaker.cookbooks.content;

import android.os.Parcelable;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import pl.obsalix.smaker.cookbooks.edit.CookBookEditBundle;
import pl.obsalix.smaker.cookbooks.edit.CookBookEditViewModel;

public final class CookBookContentViewModelFactory extends AbstractSavedStateViewModelFactory {

	@Override
	@SuppressWarnings("unchecked")
	protected <T extends ViewModel> T create(final String key, final Class<T> cls, final SavedStateHandle handle) {
		switch (mode) {
			case 0:
				return (T) new CookBookContentViewModel(handle, (CookBookContentBundle) bundle);
			// Any mode but 0 builds the edit view model, so the bundle must then be a
			// CookBookEditBundle or the cast throws.
			default:
				return (T) new CookBookEditViewModel(handle, (CookBookEditBundle) bundle);
		}
	}

	public final int mode;

	public final Parcelable bundle;

	public CookBookContentViewModelFactory(final SavedStateRegistryOwner savedOwner, final Parcelable bundle, int mode) {
		super(savedOwner, null);
		this.mode = mode;
		this.bundle = bundle;
	}
}
