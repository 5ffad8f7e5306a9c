/*
 * Static helpers that read newer platform properties directly from AccessibilityNodeInfo and
 * BackEvent and return them unchanged. None of them checks the API level, so each caller, such as
 * BackEventCompat, must guard the call itself before it runs on older devices.
 */
package app.compat2

import android.view.accessibility.AccessibilityNodeInfo
import android.window.BackEvent

abstract class AccessibilityNodeCompat {
    companion object {
        /**
         * Returns the checked state of this node.
         */
        @JvmStatic
        fun getCheckedState(info: AccessibilityNodeInfo): Int {
            // The platform's raw int is passed through, so callers compare it against
            // checked-state constants rather than reading it as a boolean.
            return info.checked
        }

        /**
         * Returns the frame time of this back input event in milliseconds.
         */
        @JvmStatic
        fun getFrameTimeMillis(backEvent: BackEvent): Long {
            return backEvent.frameTimeMillis
        }

        /**
         * Returns the state of the node for expandable collections.
         */
        @JvmStatic
        fun getExpandedState(info: AccessibilityNodeInfo): Int {
            return info.expandedState
        }

        /**
         * Returns the supplemental description of the node.
         */
        @JvmStatic
        fun getSupplementalDescription(info: AccessibilityNodeInfo): CharSequence? {
            return info.supplementalDescription
        }

        /**
         * Returns whether this node is a required form field.
         *
         * @return True if this node is a required form field.
         */
        @JvmStatic
        fun isFieldRequired(info: AccessibilityNodeInfo): Boolean {
            return info.isFieldRequired
        }
    }
}
