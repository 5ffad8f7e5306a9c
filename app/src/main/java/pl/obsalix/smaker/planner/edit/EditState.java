/*
 * Empty abstract root of the Ready, Saving, Done and WithData edit states.
 */
package pl.obsalix.smaker.planner.edit;

public abstract class EditState {
}
