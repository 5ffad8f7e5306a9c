/*
 * The big-text style of a notification: the text shown when it is expanded.
 */
package compat

class TextStyle {
    var bigText: CharSequence? = null
}
