/*
 * Common parent of the profile holders that passes its view straight to ViewHolder.
 */
package app.profile.content;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class ProfileBaseViewHolder extends ViewHolder {
    public ProfileBaseViewHolder(View view) {
        super(view);
    }
}
