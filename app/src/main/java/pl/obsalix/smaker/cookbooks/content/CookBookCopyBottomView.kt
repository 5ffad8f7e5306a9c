/*
 * A bottom bar holding a copy button that forwards clicks to the cookbook view model passed in
 * through setData.
 */
package pl.obsalix.smaker.cookbooks.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding.CookBookCopyBottomViewBinding
import pl.obsalix.smaker.R
import pl.obsalix.smaker.views.BottomView

class CookBookCopyBottomView(
    context: Context, attrs: AttributeSet?
) : BottomView(context, attrs, 0) {

    companion object {
        const val NO_VALUE = 0
    }

    val binding: CookBookCopyBottomViewBinding

    init {
        binding = LayoutInflater
            .from(context).inflate(R.layout.view_cookbook_copy_bottom, this, false).let { root ->
                addView(root)
                CookBookCopyBottomViewBinding.bind(root)
            }

        setupBackground()
    }

    /**
     * Each call replaces the click listener, so only the latest data's view model receives the
     * click.
     */
    fun setData(data: CookbookCopyData) {
        binding.apply {
            copy.setOnClickListener {
                data.viewModel.handleAction(CopyClick.INSTANCE)
            }
        }
    }
}
