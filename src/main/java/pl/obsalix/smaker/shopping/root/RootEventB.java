/*
 * Stateless root event whose single shared INSTANCE stands for every occurrence.
 */
package pl.obsalix.smaker.shopping.root;

import com.bumptech.glide.d_2;

public final class RootEventB extends d_2 {
    public static final RootEventB INSTANCE = new RootEventB();
}
