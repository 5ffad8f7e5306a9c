/*
 * Stateless EditState singleton, exposed through the shared INSTANCE field.
 */
package pl.obsalix.smaker.planner.edit;

public final class EditStateDone extends EditState {
    public static final EditStateDone INSTANCE = new EditStateDone();
}
