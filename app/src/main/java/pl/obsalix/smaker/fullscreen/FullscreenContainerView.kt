/*
 * A FrameLayout that only adds two mutable fields: a fullscreen flag that starts false, and an
 * optional video view that stays null until assigned.
 */
package pl.obsalix.smaker.fullscreen

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import pl.obsalix.smaker.reader.content.item.video.WebVideoContentView

class FullscreenContainerView constructor(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
  var isFullscreen: Boolean = false
  var videoView: WebVideoContentView? = null
}
