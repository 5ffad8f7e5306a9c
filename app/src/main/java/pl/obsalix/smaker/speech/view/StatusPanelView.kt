/*
 * The voice assistant's status panel at the bottom of the main screen: what the assistant is doing
 * (listening or speaking), a hint of what it expects, and a matching animation. updateStatus shows
 * it; AssistantStatePresenter hides it again.
 */
package pl.obsalix.smaker.speech.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import pl.obsalix.smaker.databinding.ViewStatusPanelBinding

class StatusPanelView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding = ViewStatusPanelBinding.inflate(LayoutInflater.from(context), this)

    fun updateStatus(titleRes: Int, animationRes: Int, subtitleRes: Int?) {
        binding.textView.setText(titleRes)
        binding.subtitleView.visibility = if (subtitleRes != null) View.VISIBLE else View.GONE
        subtitleRes?.let { binding.subtitleView.setText(it) }
        binding.animationView.setAnimation(animationRes)
        binding.animationView.playAnimation()
        binding.root.visibility = View.VISIBLE
    }
}
