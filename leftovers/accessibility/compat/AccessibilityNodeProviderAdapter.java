/*
 * Adapts a StateHolder to the platform AccessibilityNodeProvider. Node creation, focus lookup and
 * actions are forwarded to the holder, and each NodeInfoWrapper it returns is unwrapped to its
 * nodeInfo, with a null wrapper passed on as null. Text search always returns null.
 */
package accessibility.compat;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

import helper.StateHolder;

public class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {

    public final StateHolder stateHolder;

    public AccessibilityNodeProviderAdapter(StateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfoWrapper nodeInfoWrapper = this.stateHolder.createNodeInfo(virtualViewId);
        if (nodeInfoWrapper == null) {
            return null;
        }
        return nodeInfoWrapper.nodeInfo;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // getClass only dereferences the holder, so a null stateHolder throws NullPointerException
        // here; the method returns null whatever the text or id.
        this.stateHolder.getClass();
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int focus) {
        NodeInfoWrapper nodeInfoWrapper = this.stateHolder.findFocus(focus);
        if (nodeInfoWrapper == null) {
            return null;
        }
        return nodeInfoWrapper.nodeInfo;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The holder's boolean is returned unchanged, telling the platform whether the action was
        // handled.
        return this.stateHolder.performAction(virtualViewId, action, arguments);
    }
}
