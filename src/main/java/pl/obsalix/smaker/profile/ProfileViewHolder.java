/*
 * Abstract base for profile row holders; it passes the row view on.
 */
package pl.obsalix.smaker.profile;

import android.view.View;

import androidx.recyclerview.widget.v1_2;

public abstract class ProfileViewHolder extends v1_2 {

  public ProfileViewHolder(final View view) {
    super(view);
  }
}
