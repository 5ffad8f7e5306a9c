/*
 * Abstract CommandArguments subtype with no members, recorded for action id 2097152.
 */
package accessibility.compat;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class AccessibilityDelegateBase7 extends CommandArguments {
}
