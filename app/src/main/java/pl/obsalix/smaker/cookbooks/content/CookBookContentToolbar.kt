/*
 * A toolbar view that inflates its layout as its single child and exposes the binding so the
 * fragment can wire its icons.
 */
package pl.obsalix.smaker.cookbooks.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.CookBookContentToolbarBinding
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.smaker.R

class CookBookContentToolbar(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * The cookbook last applied by the fragment, which compares against it to skip icon updates
     * when nothing changed.
     */
    var cookbook: Cookbook? = null

    val binding: CookBookContentToolbarBinding = LayoutInflater.from(context)
        .inflate(R.layout.view_cookbook_content_toolbar, this, false).let { root ->
            addView(root)
            CookBookContentToolbarBinding.bind(root)
        }
}
