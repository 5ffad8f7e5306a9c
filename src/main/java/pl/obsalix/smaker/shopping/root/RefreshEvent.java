/*
 * Shared event instance that the root click listener sends to request a refresh.
 */
package pl.obsalix.smaker.shopping.root;

import com.bumptech.glide.d_2;

public final class RefreshEvent extends d_2 {
    public static final RefreshEvent INSTANCE = new RefreshEvent();
}
