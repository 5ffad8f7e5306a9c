/*
 * Inflates its info layout and exposes binding publicly, so callers reach and configure the child
 * views directly.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.ViewCloseableInfoBinding

class CloseableInfoView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    val binding = ViewCloseableInfoBinding.inflate(LayoutInflater.from(context), this, true)
}
