/*
 * Abstract base for profile row holders; it passes the row view on.
 */
package pl.obsalix.smaker.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class ProfileViewHolder extends ViewHolder {

  public ProfileViewHolder(final View view) {
    super(view);
  }
}
