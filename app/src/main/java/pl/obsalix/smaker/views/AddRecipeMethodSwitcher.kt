/*
 * Marks which recipe entry section is active in a two-button switcher by swapping the buttons'
 * rounded backgrounds and text colors.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat as ContextColors
import databinding.ViewAddRecipeMethodSwitcherBinding
import pl.obsalix.smaker.R
import pl.obsalix.smaker.recipe.add.host.RecipeAddMode

class AddRecipeMethodSwitcher(
    context: Context,
    attrs: AttributeSet?,
) : BottomView(context, attrs, 0) {

    val binding = ViewAddRecipeMethodSwitcherBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each branch sets the backgrounds of both buttons, so the previously selected button is
     * always cleared. The selected button then gets the primary text color and the other gets the
     * regular text color, so calling this again with the other section fully reverses the look.
     */
    fun setButtonSelectedStatus(method: RecipeAddMode) {
        when (method) {
            RecipeAddMode.DEFAULT -> {
                binding.typeButtonDefault.setBackgroundResource(R.drawable.bg_rounded_left_button_selected)
                binding.typeButtonOcr.setBackgroundResource(R.drawable.bg_rounded_right_button)
            }
            RecipeAddMode.OCR -> {
                binding.typeButtonDefault.setBackgroundResource(R.drawable.bg_rounded_left_button)
                binding.typeButtonOcr.setBackgroundResource(R.drawable.bg_rounded_right_button_selected)
            }
        }
        binding.apply {
            typeButtonDefault.setTextColor(
                ContextColors.getColor(context, if (method == RecipeAddMode.DEFAULT) R.color.color_primary else R.color.text_color)
            )
            typeButtonOcr.setTextColor(
                ContextColors.getColor(context, if (method == RecipeAddMode.OCR) R.color.color_primary else R.color.text_color)
            )
        }
    }
}
