/*
 * Abstract CommandArguments subtype with no members, recorded for the set-progress action.
 */
package accessibility.compat;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class AccessibilityDelegateBase5 extends CommandArguments {
}
