/*
 * Bundles several unrelated text reactions behind one TextWatcher, each casting target to the type
 * its number needs. Most of the work happens in afterTextChanged: it splits kitchen tools, checks
 * nickname length, restyles two kinds of search field and animates their right icon, enables a
 * button, or runs a callback. Number 1 is the exception and acts in onTextChanged, saving an
 * add-comment draft. Unlisted numbers, negatives included, fall through to the SearchView branch,
 * so a target that does not match its number throws on the first edit.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.animation.OvershootInterpolator
import androidx.core.view.isVisible
import app.actions.NullaryAction
import app.callbacks.Callback
import app.functions2.NullaryFunction
import app.runnables.HideOnAnimationEnd
import pl.obsalix.smaker.R
import pl.obsalix.smaker.accountlogin.nick.ChooseNickFragment
import pl.obsalix.smaker.home.search.HomeSearchView
import pl.obsalix.smaker.reader.content.item.comments.add.AddCommentContentView
import pl.obsalix.smaker.reader.slider.OnAddCommentEditTextChange
import pl.obsalix.smaker.recipe.add.additionalinformation.AddRecipeAdditionalInformationView
import pl.obsalix.smaker.views.EditTextWithButton
import pl.obsalix.smaker.views.SearchView

/**
 * Incubates a few, relatively simple text watchers in a single class, selected by [debugNumber]
 */
class MultiTextWatcher(
    val target: Any?,
    val debugNumber: Int,
    ) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (debugNumber) {
            1 -> (target as AddCommentContentView).run {
                // Does nothing while state is null. Otherwise it stores the draft from the edit
                // text and sends the new text with the state's recipe and parent comment ids.
                state?.apply {
                    comment = binding.commentEditText.text.toString()
                    // The this@run qualifier makes eventListener resolve on the view rather than
                    // on state.
                    this@run.eventListener.onAddCommentEditTextChange(OnAddCommentEditTextChange(recipeId, parentCommentId, s.toString()))
                }
            }
        }
    }
    override fun afterTextChanged(s: Editable?) {
        when (debugNumber) {

            // Splits on commas and drops only blank pieces, without trimming. "a, ,b" gives ["a",
            // "b"], "a, b" gives ["a", " b"], and empty text gives an empty list.
            0 -> (target as AddRecipeAdditionalInformationView).apply {
                additionalInformation =
                    additionalInformation!!.copy(
                        kitchenTools = s.toString().split(",").filterNot { it.isBlank() },
                    )
                notifyListeners()
            }

            // Number 1 has no after-change work because its update already ran in onTextChanged.
            1 -> Unit

            2 -> (target as ChooseNickFragment).run {
                with(binding.nickInputLayout) {
                    isHelperTextEnabled = false
                    // Reaching the max length already counts as an error and hides the check
                    // button. Below it the error is cleared, and the button shows only for
                    // non-empty text.
                    if (s != null && s.length >= this@run.resources.getInteger(R.integer.signup_user_max_length)) {
                        error = getString(R.string.signup_error_nick_length)
                        setCheckButtonVisible(false)
                    } else {
                        isErrorEnabled = false
                        setCheckButtonVisible(!(s == null || s.isEmpty()))
                    }
                }
            }

            // Blank text switches to the inactive style and collapses the icon. Non-blank text
            // switches to the active style and pops the icon in.
            3 -> (target as HomeSearchView).apply {
                val binding = binding
                if (s.isNullOrBlank()) {
                    binding.text.setTextColor(
                        binding.text
                            .resources
                            .getColor(R.color.search_view_inactive_text, null),
                    )
                    binding.text.setTextAppearance(R.style.SearchInactive)
                    binding.rightIcon.apply {
                        // expanded is read before it is reset below, so the shrink runs only on
                        // the change from non-blank to blank, not on every blank edit.
                        if (expanded) {
                            animate().setDuration(250L)
                                .scaleX(0f)
                                .scaleY(0f)
                                .withEndAction(HideOnAnimationEnd(this, 6))
                                .start()
                        }
                    }
                    expanded = false
                    // The query is emptied only once the view is ready. The non-blank branch
                    // leaves mutableQuery untouched.
                    if (ready) mutableQuery.value = ""
                } else {
                    binding.text.setTextColor(
                        binding.text
                            .resources
                            .getColor(R.color.search_view_active_text, null),
                    )
                    binding.text.setTextAppearance(R.style.SearchActive)
                    binding.rightIcon.apply {
                        // The icon is made visible before the scale-up so the animation can be
                        // seen; the blank branch hides it again only after its shrink ends.
                        if (!expanded) {
                            isVisible = true
                            animate()
                                .setDuration(250L)
                                .scaleX(1f)
                                .scaleY(1f)
                                .setInterpolator(OvershootInterpolator())
                                .start()
                        }
                    }
                    expanded = true
                }
            }

            4 -> (target as NullaryAction).invoke()
            5 -> (target as Callback).invoke()

            // The nullable cast makes a null target a no-op here, unlike cases 4 and 5.
            6 -> (target as NullaryFunction?)?.invoke()
            // The button is enabled only while the text has non-whitespace content.
            7 -> (target as EditTextWithButton).binding.button.isEnabled = s.toString().isNotBlank()
            else -> {
                val view = target as SearchView
                val binding = view.binding

                // The if expression styles the text, animates the icon and yields the new expanded
                // flag. view.isExpanded inside it still holds the old value, because the
                // assignment happens after the branch finishes.
                view.isExpanded =
                    if (s.isNullOrBlank()) {
                        binding.text.setTextColor(
                            binding.text
                                .resources
                                .getColor(R.color.search_view_inactive_text, null),
                        )
                        binding.text.setTextAppearance(R.style.SearchInactive)
                        binding.rightIcon.apply {
                            if (view.isExpanded) {
                                animate().setDuration(250L)
                                    .scaleX(0f)
                                    .scaleY(0f)
                                    .withEndAction(HideOnAnimationEnd(this, 6))
                                    .start()
                            }
                        }
                        false
                    } else {
                        binding.text.setTextColor(
                            binding.text
                                .resources
                                .getColor(R.color.search_view_active_text, null),
                        )
                        binding.text.setTextAppearance(R.style.SearchActive)
                        binding.rightIcon.apply {
                            if (!view.isExpanded) {
                                isVisible = true
                                animate()
                                    .setDuration(250L)
                                    .scaleX(1f)
                                    .scaleY(1f)
                                    .setInterpolator(OvershootInterpolator())
                                    .start()
                            }
                        }
                        true
                    }

                // With onlyKeyActionChanges set, edits only restyle the field and the phrase is
                // not pushed on each change.
                if (!view.onlyKeyActionChanges) {
                    view.onSearchPhraseChange(s.toString())
                }
            }
        }
    }


}
