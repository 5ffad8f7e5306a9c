/*
 * Stateless singleton that extends PlannerEditAction, shared through INSTANCE, with no fields.
 */
package pl.obsalix.smaker.planner.edit;

import pl.obsalix.smaker.planner.edit.PlannerEditAction;

public final class ReminderDisabled extends PlannerEditAction {
    public static final ReminderDisabled INSTANCE = new ReminderDisabled();
}
