/*
 * Abstract CommandArguments subtype with no members, recorded for action id 131072.
 */
package accessibility.compat;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class AccessibilityDelegateBase6 extends CommandArguments {
}
