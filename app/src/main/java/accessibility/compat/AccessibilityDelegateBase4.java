/*
 * Abstract CommandArguments subtype with no members, recorded for the scroll-to-position action.
 */
package accessibility.compat;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class AccessibilityDelegateBase4 extends CommandArguments {
}
