/*
 * Shared event instance that the add button sends to open the create-list sheet.
 */
package pl.obsalix.smaker.shopping.root;

public final class RootEventA extends RootIntent {
    public static final RootEventA INSTANCE = new RootEventA();
}
