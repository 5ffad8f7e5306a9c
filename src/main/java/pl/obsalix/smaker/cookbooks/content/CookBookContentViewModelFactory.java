/*
 * View model factory serving two screens: the constructor's mode picks which view model e builds,
 * and the one stored Parcelable is cast to that screen's bundle type.
 */
package pl.obsalix.smaker.cookbooks.content;

import android.os.Parcelable;

import androidx.lifecycle.m1_2;

import savedstate.SavedStateOwner;

import pl.obsalix.smaker.cookbooks.edit.CookBookEditBundle;
import pl.obsalix.smaker.cookbooks.edit.CookBookEditViewModel;

public final class CookBookContentViewModelFactory extends androidx.lifecycle.a_2 {

	@Override
	public m1_2 e(final String key, final Class cls, final androidx.lifecycle.b1_2 handle) {
		switch (mode) {
			case 0:
				return new CookBookContentViewModel(handle, (CookBookContentBundle) bundle);
			// Any mode but 0 builds the edit view model, so the bundle must then be a
			// CookBookEditBundle or the cast throws.
			default:
				return new CookBookEditViewModel(handle, (CookBookEditBundle) bundle);
		}
	}

	public final int mode;

	public final Parcelable bundle;

	public CookBookContentViewModelFactory(final SavedStateOwner savedOwner, final Parcelable bundle, int mode) {
		super(savedOwner);
		this.mode = mode;
		this.bundle = bundle;
	}
}
