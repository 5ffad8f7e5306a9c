/*
 * Abstract CommandArguments subtype with no members, recorded for action ids 1024 and 2048.
 */
package accessibility.compat;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class AccessibilityDelegateBase2 extends CommandArguments {
}
