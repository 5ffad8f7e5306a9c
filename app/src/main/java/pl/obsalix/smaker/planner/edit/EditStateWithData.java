/*
 * Abstract EditState subtype that adds no members and cannot be instantiated directly.
 */
package pl.obsalix.smaker.planner.edit;

public abstract class EditStateWithData extends EditState {
}
