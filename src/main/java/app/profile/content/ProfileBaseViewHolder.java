/*
 * Common parent of the profile holders that passes its view straight to v1_2.
 */
package app.profile.content;

import android.view.View;

import androidx.recyclerview.widget.v1_2;

public abstract class ProfileBaseViewHolder extends v1_2 {
    public ProfileBaseViewHolder(View view) {
        super(view);
    }
}
