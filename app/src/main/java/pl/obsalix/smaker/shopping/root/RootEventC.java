/*
 * Stateless root event whose single shared INSTANCE stands for every occurrence.
 */
package pl.obsalix.smaker.shopping.root;


public final class RootEventC extends RootIntent {
    public static final RootEventC INSTANCE = new RootEventC();
}
