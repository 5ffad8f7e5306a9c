/*
 * Builds the editor card for one named group of recipe ingredients and reads it back as an
 * IngredientsGroup. The constructor inflates the layout, checks every required child and packs
 * them into a ViewSearchBinding. The setters then write the header, the name and the remove-button
 * state, and getIngredientsGroup collects the name and the rows that callers add to
 * ingredientsSection.
 */
package app.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import app.binding.ViewSearchBinding
import com.google.android.material.textfield.TextInputEditText
import pl.obsalix.backend.pojo.content.IngredientsGroup
import pl.obsalix.smaker.R
import pl.obsalix.smaker.profile.myprofile.ProfileViewBinder
import androidx.viewbinding.ViewBindings

class IngredientsGroupView(context: Context) : FrameLayout(context) {

    val binding: ViewSearchBinding

    init {
        // Inflated without attaching, so the addView below makes the root this FrameLayout's
        // single child.
        val root = LayoutInflater.from(context).inflate(R.layout.view_add_recipe_ingredients_group, this, false);
        addView(root);
        // Returns Nothing, so each elvis below yields a non-null view or throws with the readable
        // resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val addIngredient = ViewBindings.findChildViewById<android.view.View>(root, R.id.addIngredient) as Button? ?: missingView(R.id.addIngredient)
        val groupHeader = ViewBindings.findChildViewById<android.view.View>(root, R.id.groupHeader) as TextView? ?: missingView(R.id.groupHeader)
        val groupNameInput = ViewBindings.findChildViewById<android.view.View>(root, R.id.groupNameInput) as TextInputEditText?
            ?: missingView(R.id.groupNameInput)
        val ingredientsSection = ViewBindings.findChildViewById<android.view.View>(root, R.id.ingredientsSection) as LinearLayout?
            ?: missingView(R.id.ingredientsSection)
        val removeAllIngredients = ViewBindings.findChildViewById<android.view.View>(root, R.id.removeAllIngredients) as TextView?
            ?: missingView(R.id.removeAllIngredients)
        val removeGroup = ViewBindings.findChildViewById<android.view.View>(root, R.id.removeGroup) as Button? ?: missingView(R.id.removeGroup)
        // The root cast requires the layout's top element to be a LinearLayout, or it throws
        // ClassCastException.
        binding = ViewSearchBinding(
            root as LinearLayout,
            addIngredient,
            groupHeader,
            groupNameInput,
            ingredientsSection,
            removeAllIngredients,
            removeGroup,
            1
        );
    }

    val ingredientsSection: LinearLayout
        get() = binding.searchContainer as LinearLayout

    fun setGroupHeader(number: Int) = with (binding) {
        // Fills R.string.ingredients_group with number, so group 2 gets the resource text
        // formatted with 2.
        (photoIcon as TextView).text = resources.getString(R.string.ingredients_group, number)
    }

    fun setGroupName(name: String) = with (binding) {
        (rightIcon as TextInputEditText).setText(name)
    }

    fun setRemoveButtonEnabled(isEnabled: Boolean) = with (binding) {
        voiceAssistanceIcon.isEnabled = isEnabled

    }

    fun getIngredientsGroup(): IngredientsGroup = with (binding) {
        return IngredientsGroup(
            (rightIcon as TextInputEditText).text.toString(),
            (searchContainer as LinearLayout).children.map { ProfileViewBinder(27).invoke(it) as String }.toList()
        );
    }

    /**
     * Wires the group's add-ingredient and remove-group buttons and its name input to the
     * ingredients form's callbacks.
     */
    fun setupListeners(
        onAddIngredient: () -> Unit,
        onRemoveGroup: (IngredientsGroupView) -> Unit,
        onContentChange: () -> Unit
    ) = with(binding) {
        leftIcon.setOnClickListener { onAddIngredient() }
        voiceAssistanceIcon.setOnClickListener { onRemoveGroup(this@IngredientsGroupView) }
        (rightIcon as TextView).doAfterTextChanged { onContentChange() }
    }
}
