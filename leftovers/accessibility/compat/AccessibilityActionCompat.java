/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with an id, an optional
 * ActionCommand and an optional argument class. The static block builds an instance for each
 * standard action and keeps eight of them in public constants. On API levels that lack a platform
 * constant, it falls back to an action built from the android.R.id value. Equality and hashing go
 * through the wrapped action only, while toString names the action by its id.
 */
package accessibility.compat;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {

    public static final AccessibilityActionCompat ACTION_CLICK;

    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;

    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;

    public static final AccessibilityActionCompat ACTION_EXPAND;

    public static final AccessibilityActionCompat ACTION_COLLAPSE;

    public static final AccessibilityActionCompat ACTION_DISMISS;

    public static final AccessibilityActionCompat ACTION_SCROLL_UP;

    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;

    /**
     * The id as given to the constructor; getId instead reads the wrapped action's id.
     */
    public final int id;

    public final ActionCommand command;

    /**
     * Never null after construction, since the constructor substitutes a new AccessibilityAction
     * for a null argument.
     */
    public final Object action;

    /**
     * The CommandArguments subtype recorded for actions built with one, such as
     * AccessibilityDelegateBase1 for ids 256 and 512; null otherwise.
     */
    public final Class argumentClass;

    static {
        // The first twenty-two ids are successive powers of two, from 1 to 2097152, each built
        // with no label; ACTION_CLICK, for instance, is 16.
        new AccessibilityActionCompat(1, (String) null);
        new AccessibilityActionCompat(2, (String) null);
        new AccessibilityActionCompat(4, (String) null);
        new AccessibilityActionCompat(8, (String) null);
        ACTION_CLICK = new AccessibilityActionCompat(16, (String) null);
        new AccessibilityActionCompat(32, (String) null);
        new AccessibilityActionCompat(64, (String) null);
        new AccessibilityActionCompat(128, (String) null);
        // Passing a class instead of a label records the argument type, and the label stays null.
        new AccessibilityActionCompat(256, AccessibilityDelegateBase1.class);
        new AccessibilityActionCompat(512, AccessibilityDelegateBase1.class);
        new AccessibilityActionCompat(1024, AccessibilityDelegateBase2.class);
        new AccessibilityActionCompat(2048, AccessibilityDelegateBase2.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096, (String) null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192, (String) null);
        new AccessibilityActionCompat(16384, (String) null);
        new AccessibilityActionCompat(32768, (String) null);
        new AccessibilityActionCompat(65536, (String) null);
        new AccessibilityActionCompat(131072, AccessibilityDelegateBase6.class);
        ACTION_EXPAND = new AccessibilityActionCompat(262144, (String) null);
        ACTION_COLLAPSE = new AccessibilityActionCompat(524288, (String) null);
        ACTION_DISMISS = new AccessibilityActionCompat(1048576, (String) null);
        new AccessibilityActionCompat(2097152, AccessibilityDelegateBase7.class);
        // Read once so that the gated entries below can test it.
        int sdkInt = Build.VERSION.SDK_INT;
        // These entries pass the platform action object directly when one is given, together with
        // the matching android.R.id value as id.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, AccessibilityDelegateBase4.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        // Below API 29 the platform constant is replaced by null, so the constructor builds new
        // AccessibilityAction(android.R.id.accessibilityActionPageUp, null) instead; on API 29 and
        // above the platform object itself is wrapped.
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, null, AccessibilityDelegateBase5.class);
        new AccessibilityActionCompat(sdkInt >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, null, null, AccessibilityDelegateBase3.class);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // From API 34 the action object comes from i_2.b(); earlier levels fall back to an action
        // built from the id.
        new AccessibilityActionCompat(sdkInt >= 34 ? androidx.core.widget.i_2.b() : null, android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * Casts the wrapped object to AccessibilityAction, so one must have been passed or built, and
     * returns that object's id rather than the id field.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    /**
     * Only the wrapped action decides equality; id, command and argumentClass are ignored, so two
     * instances wrapping equal actions are equal even if their argument classes differ.
     */
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        AccessibilityActionCompat accessibilityActionCompat = (AccessibilityActionCompat) obj;
        Object obj2 = this.action;
        if (obj2 == null) {
            if (accessibilityActionCompat.action != null) {
                return false;
            }
        } else if (!obj2.equals(accessibilityActionCompat.action)) {
            return false;
        }
        return true;
    }

    /**
     * Matches equals by hashing only the wrapped action, with 0 reserved for a null action.
     */
    public final int hashCode() {
        Object obj = this.action;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    /**
     * Uses the name NodeInfoWrapper.actionName gives for the id, falling back to the action's
     * label when that name is ACTION_UNKNOWN and a label exists; an unlabelled unknown action
     * prints "AccessibilityActionCompat: ACTION_UNKNOWN".
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("AccessibilityActionCompat: ");
        String actionName = NodeInfoWrapper.actionName(this.id);
        if (actionName.equals("ACTION_UNKNOWN")) {
            Object obj = this.action;
            if (((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel() != null) {
                actionName = ((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel().toString();
            }
        }
        builder.append(actionName);
        return builder.toString();
    }

    /**
     * Builds a fresh platform action with this id and label, with no command and no argument
     * class.
     */
    public AccessibilityActionCompat(int id, String label) {
        this(null, id, label, null, null);
    }

    /**
     * Builds an unlabelled platform action with this id and records the argument type it takes.
     */
    public AccessibilityActionCompat(int id, Class argumentClass) {
        this(null, id, null, null, argumentClass);
    }

    /**
     * action may be any object, but getId and toString cast it to AccessibilityAction; when it is
     * null, one is created from id and label.
     */
    public AccessibilityActionCompat(Object action, int id, CharSequence label, ActionCommand command, Class argumentClass) {
        this.id = id;
        this.command = command;
        if (action == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(id, label);
        } else {
            this.action = action;
        }
        this.argumentClass = argumentClass;
    }
}
