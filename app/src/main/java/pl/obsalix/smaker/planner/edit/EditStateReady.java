/*
 * Stateless EditState singleton; all users share INSTANCE, so identity checks work.
 */
package pl.obsalix.smaker.planner.edit;

public final class EditStateReady extends EditState {
    public static final EditStateReady INSTANCE = new EditStateReady();
}
