/*
 * Builds the editor card for one recipe preparation step: a numbered header, a text input, an
 * image picker and a remove button. The constructor inflates the layout and fails at once, naming
 * the resource, if any child is missing. The other methods read or write those children through
 * MediaBinding.
 */
package app.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.binding.MediaBinding
import com.google.android.material.textfield.TextInputEditText
import pl.obsalix.smaker.R
import pl.obsalix.smaker.views.AddImageView
import androidx.viewbinding.ViewBindings

class PreparationStepView(context: Context) : FrameLayout(context) {

    val binding: MediaBinding

    /**
     * The same AddImageView instance that the binding holds, exposed to callers.
     */
    val imageView: AddImageView

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_add_recipe_preparation_step, this, false)
        addView(root)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val addImage = ViewBindings.findChildViewById<android.view.View>(root, R.id.addImage) as AddImageView? ?: missingView(R.id.addImage)
        val removeStep = ViewBindings.findChildViewById<android.view.View>(root, R.id.removeStep) as Button? ?: missingView(R.id.removeStep)
        val stepHeader = ViewBindings.findChildViewById<android.view.View>(root, R.id.stepHeader) as TextView? ?: missingView(R.id.stepHeader)
        val stepInput = ViewBindings.findChildViewById<android.view.View>(root, R.id.stepInput) as TextInputEditText? ?: missingView(R.id.stepInput)
        binding = MediaBinding(root as LinearLayout, addImage, removeStep, stepHeader, stepInput);
        imageView = addImage
    }

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var stepViewId : String


    fun getDescription(): String {
        // Reads the same footerView that setDescription writes, so a set value comes back
        // unchanged until the user edits it.
        return (binding.footerView as TextView).text.toString();
    }

    fun setStepHeader(number: Int) = with (binding) {
        (extraView as TextView).text = resources.getString(R.string.step, number)
    }

    fun setDescription(description: String) {
        (binding.footerView as TextView).setText(description)
    }

    fun setRemoveButtonEnabled(isEnabled: Boolean) {
        binding.contentView.isEnabled = isEnabled

    }

    /**
     * Wires the step's image (add and change both ask for a photo), its remove button and its
     * text input to the step list's callbacks.
     */
    fun setupListeners(
        onAddPhoto: () -> Unit,
        onDeletePhoto: () -> Unit,
        onRemoveStep: () -> Unit,
        onContentChange: () -> Unit
    ) {
        imageView.setClickListeners(onAddPhoto, onAddPhoto, onDeletePhoto)
        binding.contentView.setOnClickListener { onRemoveStep() }
        (binding.footerView as TextView).doAfterTextChanged { onContentChange() }
    }
}
