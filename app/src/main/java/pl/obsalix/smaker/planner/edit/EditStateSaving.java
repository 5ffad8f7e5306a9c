/*
 * Stateless EditState singleton, exposed through the shared INSTANCE field.
 */
package pl.obsalix.smaker.planner.edit;

public final class EditStateSaving extends EditState {
    public static final EditStateSaving INSTANCE = new EditStateSaving();
}
