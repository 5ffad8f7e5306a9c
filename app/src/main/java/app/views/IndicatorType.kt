/*
 * The indicator texts of a Material text input layout, each with the id of the TextView that
 * shows it.
 */
package app.views

import androidx.annotation.IdRes

enum class IndicatorType(@IdRes val viewId: Int) {
    Error(com.google.android.material.R.id.textinput_error),
    Helper(com.google.android.material.R.id.textinput_helper_text),
}
