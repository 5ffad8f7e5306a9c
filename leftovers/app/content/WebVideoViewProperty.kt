/*
 * Property reference for WebVideoContentView's view getter: get casts the receiver to
 * WebVideoContentView and returns its view, so any other receiver type throws ClassCastException.
 */
package app.content

import kotlin.jvm.internal.n_2
import pl.obsalix.smaker.reader.content.item.video.WebVideoContentView

class WebVideoViewProperty(owner: Class<*>, name: String, signature: String) : n_2(owner, name, signature) {

  companion object {
      const val ZERO_INDEX = 0

      init {
          WebVideoViewProperty(WebVideoContentView::class.java, "view", "getView()Landroid/view/View;")
      }
  }

  override fun get(receiver: Any?): Any? {
    return (receiver as WebVideoContentView).view
  }

}
