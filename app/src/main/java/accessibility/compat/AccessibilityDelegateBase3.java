/*
 * Abstract CommandArguments subtype with no members, recorded for the move-window action.
 */
package accessibility.compat;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class AccessibilityDelegateBase3 extends CommandArguments {
}
