/*
 * Replacement for the indeterminate check box widget: a check box with a third, "partly checked"
 * state. setIndeterminate(true) shows the check mark half-transparent; setChecked leaves that
 * state and shows plain checked or unchecked.
 */
package com.buildware.widget.indeterm

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class IndeterminateCheckBox : AppCompatCheckBox {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var isIndeterminate: Boolean = false
        private set

    fun setIndeterminate(indeterminate: Boolean) {
        isIndeterminate = indeterminate
        if (indeterminate) super.setChecked(true)
        updateMark()
    }

    override fun setChecked(checked: Boolean) {
        isIndeterminate = false
        super.setChecked(checked)
        updateMark()
    }

    private fun updateMark() {
        buttonDrawable?.alpha = if (isIndeterminate) 128 else 255
    }
}
