/*
 * Displays a user's avatar, loading it from a URL when one is given and otherwise from a local
 * drawable. The constructor inflates the layout and binds its single image view, and setAvatar
 * picks the source again on every call.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ImageItemBinding
import androidx.viewbinding.ViewBindings
import pl.obsalix.smaker.R
import pl.obsalix.smaker.views.image.SmakerImageView

class UserAvatar(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_STYLE) {

    val binding: ImageItemBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_user_avatar, this, false)
        addView(root)
        val image = ViewBindings.findChildViewById(root, R.id.image) as SmakerImageView?
            ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.image)
            )
        binding = ImageItemBinding(root as ConstraintLayout, image)
    }

    fun setAvatar(@DrawableRes resId: Int, url: String?) {
        binding.apply {
            url?.let {
                // A non-null URL always wins and resId is then ignored; the trailing lambda passed
                // to loadUrl does nothing.
                image.loadUrl(it) { }
            } ?: run {
                // Reached only when the URL is null; the fallback drawable is fitted and centred
                // within the image.
                image.loadResource(resId, ImageView.ScaleType.FIT_CENTER)
            }
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
