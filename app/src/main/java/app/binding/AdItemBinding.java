/*
 * Inflates the ad item layout and wraps its root AdView, which is both the binding's only view
 * field and its root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.ad.AdView;

import androidx.viewbinding.ViewBinding;

public final class AdItemBinding implements ViewBinding {
    public final int layoutType;
    @NonNull
    public final AdView adView;

    @NonNull
    public static AdItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final int resId = R.layout.view_ad_item;
        // attachToRoot is false: parent only supplies layout parameters, and the returned view is
        // left for the caller to add.
        View rootView = inflater.inflate(resId, parent, false);

        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The inflated root must be an AdView, or the cast throws ClassCastException. inflate
        // always records layoutType 0.
        return new AdItemBinding((AdView) rootView, 0);
    }

    public AdItemBinding(
            @NonNull AdView adView,
            int layoutType) {
        this.layoutType = layoutType;
        this.adView = adView;

    }

    @Override
    @NonNull
    public View getRoot() {
        switch (layoutType) {
            case 0:
                return adView;
            default:
                return adView;
        }
    }
}
