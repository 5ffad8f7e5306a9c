/*
 * Adapter variant that also overrides addExtraDataToAccessibilityNodeInfo but adds no data to the
 * node; the call only dereferences stateHolder, throwing NullPointerException if it is null.
 */
package accessibility.compat;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import helper.StateHolder;

public final class ExtraDataNodeProvider extends AccessibilityNodeProviderAdapter {
    public ExtraDataNodeProvider(StateHolder stateHolder) {
        super(stateHolder);
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo accessibilityNodeInfo, String extraDataKey, Bundle arguments) {
        this.stateHolder.getClass();
    }
}
