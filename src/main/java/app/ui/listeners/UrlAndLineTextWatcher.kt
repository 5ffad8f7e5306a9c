/*
 * A text watcher with two modes chosen by debugNumber. Mode 0 checks and stores a blog URL on an
 * AddRecipeAdditionalInformationView in afterTextChanged. Any other number splits multi-line input
 * into lines and hands them on in onTextChanged. target and secondary are cast differently per
 * mode, so they must match the number.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import app.binding.AddRecipeAdditionalInformationBinding
import app.functions2.BinaryFunction
import com.bumptech.glide.d_2
import pl.obsalix.smaker.R
import pl.obsalix.smaker.recipe.add.additionalinformation.AddRecipeAdditionalInformationView
import pl.obsalix.smaker.views.EditTextWithButton

class UrlAndLineTextWatcher(
    val debugNumber: Int,
    val target: Any?,
    val secondary: Any?,
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (debugNumber) {

            0 -> Unit

            else -> {
                // Acts only when target and text are non-null and the text holds a newline.
                // "a\n\nb" becomes ["a", "b"], and those lines are passed with secondary to
                // target.
                if ((target != null) && (s != null) && s.contains("\n")) {
                    val values = s.split("\n").filterNot { it.isBlank() }
                    ((target!!) as BinaryFunction).invoke(secondary as EditTextWithButton?, values)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun afterTextChanged(s: Editable?) {
        when (debugNumber) {

            // Mode 0 clears the helper text and shows or clears the bad-URL error from d_2.l on
            // the input. It then stores the raw text and that same result before notifying
            // listeners.
            0 -> (target as AddRecipeAdditionalInformationView).apply {
                (secondary as AddRecipeAdditionalInformationBinding).run {
                    val isValid = d_2.l(textInputEditText)
                    textInputLayout.isHelperTextEnabled = false
                    if (isValid) {
                        textInputLayout.isErrorEnabled = false
                    } else {
                        textInputLayout.error = context.getString(R.string.bad_url)
                    }
                    additionalInformation =
                        additionalInformation!!.copy(
                            blogUrl = s.toString(),
                            isBlogUrlValid = d_2.l(textInputEditText),
                        )
                    notifyListeners()
                }
            }

            // Mode 1 does its work in onTextChanged and has nothing to do after the change.
            1 -> Unit
        }
    }


}
