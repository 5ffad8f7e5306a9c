/*
 * Holds a title and a subtitle text view. getRoot hands back the title view rather than a
 * container, so the subtitle view is reached only through its field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    public TextPairBinding(@NonNull TextView titleView, @NonNull TextView subtitleView) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return titleView;
    }
}
