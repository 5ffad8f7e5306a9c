/*
 * Stateless singleton that extends Helpers, shared through INSTANCE, with no fields.
 */
package pl.obsalix.smaker.planner.edit;

import app.helpers.Helpers;

public final class ReminderDisabled extends Helpers {
    public static final ReminderDisabled INSTANCE = new ReminderDisabled();
}
