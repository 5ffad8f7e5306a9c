/*
 * Inflates the category header layout into this frame and fills it from a RecipeCategory, putting
 * the name into the title and loading the category image. The binding is made once in init, so
 * setData may be called again to show another category.
 */
package pl.obsalix.smaker.home.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import pl.obsalix.backend.pojo.RecipeCategory
import pl.obsalix.smaker.R
import pl.obsalix.smaker.databinding.ViewCategoryHeaderBinding
import pl.obsalix.smaker.utils.setColoredText
import pl.obsalix.smaker.views.image.SmakerImageView

class CategoryHeaderView(
    context: Context,
    set: AttributeSet?
) : FrameLayout(context, set) {

    val binding: ViewCategoryHeaderBinding

    init {
        // With attachToRoot false the call returns the layout's own root, which addView attaches
        // and bind then wraps.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_category_header, this, false)

        addView(view)
        binding = ViewCategoryHeaderBinding.bind(view)
    }

    fun setData(category: RecipeCategory) {
        with(binding) {
            setColoredText(category.name, categoryTitle, R.color.text_color)
            (categoryImage as SmakerImageView).loadImage(category.imageId, ImageView.ScaleType.CENTER, SmakerImageView.ALTERNATE_TRANSFORM)
        }
    }
}
