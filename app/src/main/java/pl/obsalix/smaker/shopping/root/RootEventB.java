/*
 * Stateless root event whose single shared INSTANCE stands for every occurrence.
 */
package pl.obsalix.smaker.shopping.root;


public final class RootEventB extends RootIntent {
    public static final RootEventB INSTANCE = new RootEventB();
}
