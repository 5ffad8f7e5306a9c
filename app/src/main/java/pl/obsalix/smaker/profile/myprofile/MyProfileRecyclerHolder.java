/*
 * Pairs a ProfileContentAdapter fixed at construction with a mutable RecyclerView field that stays
 * null until something assigns it.
 */
package pl.obsalix.smaker.profile.myprofile;

import androidx.recyclerview.widget.RecyclerView;

import app.profile.content.ProfileContentAdapter;

public final class MyProfileRecyclerHolder {

  public RecyclerView recyclerView;

  public final ProfileContentAdapter binding;

  public MyProfileRecyclerHolder(final ProfileContentAdapter __binding) {
    this.binding = __binding;
  }

}
