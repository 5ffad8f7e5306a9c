/*
 * Abstract CommandArguments subtype with no members, recorded for action ids 256 and 512.
 */
package accessibility.compat;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class AccessibilityDelegateBase1 extends CommandArguments {
}
