/*
 * Toolbar view for the contents slider that inflates its layout, builds the view binding by hand
 * and offers methods to show, hide, dim and restyle its icons. The like icon's visibility depends
 * on sign-in state, both when the view is created and in updateIconVisibility. The voice assistant
 * and cooking mode icons need both visibility flags to be true. setIconsEnabled dims icons without
 * hiding them, so the visibility and enabled calls act independently.
 */
package pl.obsalix.smaker.reader.slider

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import databinding.ViewContentsSliderToolbarBinding
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.R
import pl.obsalix.smaker.speech.view.AssistantToolbarIconView

class ContentsSliderToolbar(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    /**
     * Assigned once in init, and every method reaches the icons through it.
     */
    val binding: ViewContentsSliderToolbarBinding

    init {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // the child view added here.
        val view = LayoutInflater.from(context).inflate(R.layout.view_contents_slider_toolbar, this, false)
        addView(view)

        // Each required icon is looked up by ID, and a missing one throws NullPointerException
        // naming that resource, which makes the constructor fail.
        fun missingBackIcon(): Nothing = throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.backIcon)}")
        val backIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.backIcon) ?: missingBackIcon()

        fun missingCookingModeIcon(): Nothing = throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cookingModeIcon)}")
        val cookingModeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.cookingModeIcon) ?: missingCookingModeIcon()

        fun missingLikeIcon(): Nothing = throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.likeIcon)}")
        val likeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.likeIcon) ?: missingLikeIcon()

        fun missingShareIcon(): Nothing = throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.shareIcon)}")
        val shareIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.shareIcon) ?: missingShareIcon()

        fun missingVoiceAssistanceIcon(): Nothing = throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.voiceAssistanceIcon)}")
        val voiceAssistanceIcon = ViewBindings.findChildViewById<AssistantToolbarIconView>(view, R.id.voiceAssistanceIcon) ?: missingVoiceAssistanceIcon()

        // The layout root is cast to ConstraintLayout, so a layout with a different root type
        // throws ClassCastException.
        binding = ViewContentsSliderToolbarBinding(view as ConstraintLayout,
            backIcon,
            cookingModeIcon,
            likeIcon,
            shareIcon,
            voiceAssistanceIcon
        )

        // At creation only sign-in state counts; updateIconVisibility later also requires
        // couldDisplayComment.
        binding.likeIcon.visibility = if (SmakerService.isUserSignedIn()) View.VISIBLE else View.GONE
    }

    /**
     * Example: with couldDisplayComment true, couldAssistantUse false and a signed-in user, share
     * and like are visible while voice and cooking mode are gone.
     */
    fun updateIconVisibility(couldDisplayComment: Boolean, couldAssistantUse: Boolean) {
        binding.voiceAssistanceIcon.visibility = if (couldDisplayComment && couldAssistantUse) View.VISIBLE else View.GONE
        binding.cookingModeIcon.visibility = if (couldDisplayComment && couldAssistantUse) View.VISIBLE else View.GONE
        binding.shareIcon.visibility = if (couldDisplayComment) View.VISIBLE else View.GONE
        binding.likeIcon.visibility = if (couldDisplayComment && SmakerService.isUserSignedIn()) View.VISIBLE else View.GONE
    }

    fun getCookingModeIcon(): ImageView {
        return binding.cookingModeIcon
    }

    fun getVoiceAssistanceIcon(): AssistantToolbarIconView {
        return binding.voiceAssistanceIcon
    }

    fun setCookingModeIconState(isActive: Boolean) {
        binding.cookingModeIcon.setImageResource(if (isActive) R.drawable.ic_cooking_mode_on else R.drawable.ic_cooking_mode_off)
    }

    fun setIconsEnabled(enabled: Boolean) {
        // When disabled, like and share are tinted with the disabled colour and stop taking
        // clicks. The voice and cooking icons are only faded to half alpha and keep their click
        // state.
        val colorResId = if (enabled) R.color.color_primary else R.color.button_primary_disabled_background
        val color = ContextCompat.getColor(context, colorResId)
        arrayOf(binding.likeIcon, binding.shareIcon).forEach { button ->
            button.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            button.isClickable = enabled
        }
        binding.voiceAssistanceIcon.alpha = if (enabled) 1f else 0.5f
        binding.cookingModeIcon.alpha = if (enabled) 1f else 0.5f
    }

    fun setLikeIcon(isLiked: Boolean) {
        binding.likeIcon.setImageResource(if (isLiked) R.drawable.ic_like_filled else R.drawable.ic_like)
    }
}
