/*
 * Shows the description block of a recipe: the author's avatar and name, icon badges for
 * preparation time, cooking time and servings, and the description text. The constructor inflates
 * the layout and checks all its children once. bind() casts the data to RecipeContentData, fills
 * the badges through setExtraInfoBar and wires the avatar click area to
 * navigateToRecipeIngredients.
 */
package pl.obsalix.smaker.reader.content.item.description

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import app.binding.UserPostBinding
import descriptionitem.RecipeContentData
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.slider.ShowIngredientsClickAction
import pl.obsalix.smaker.views.UserAvatar

class DescriptionContentView(
    context: Context,
    attrs: AttributeSet?) : LifecycleFrameLayout(context, attrs, 0) {

    private val binding: UserPostBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_content_description, this, false)
        addView(root)

        // Looks up a child of the inflated layout and fails on the first missing one
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val amount = findRequiredView<IconWithLabelView>(R.id.amount)
        val author = findRequiredView<TextView>(R.id.author)
        val avatar = findRequiredView<UserAvatar>(R.id.avatar)
        val avatarClick = findRequiredView<View>(R.id.avatarClick)
        val cookingTime = findRequiredView<IconWithLabelView>(R.id.cookingTime)
        val hbar = findRequiredView<View>(R.id.hbar)
        // The Flow helper is only checked for presence and is not kept in the binding.
        findRequiredView<Flow>(R.id.iconsView)
        val prepTime = findRequiredView<IconWithLabelView>(R.id.prepTime)
        val text = findRequiredView<TextView>(R.id.text)

        binding = UserPostBinding(
            root as ConstraintLayout,
            amount,
            author,
            avatar,
            avatarClick,
            cookingTime,
            hbar,
            prepTime,
            text
        )
        // Clipping to the outline does not depend on the recipe, so it is set once here.
        binding.dividerView.clipToOutline = true
    }

    /**
     * Fills the avatar, author name and the three icon badges from the recipe. It is called only
     * from bind().
     */
    private fun setExtraInfoBar(data: RecipeContentData) {
        (binding.avatarView as UserAvatar).setAvatar(
            R.drawable.ic_tile_avatar_placeholder,
            data.recipe.author.avatarImageId
        )
        val iconsView = binding.shimmerContainer as IconWithLabelView
        val groupContainer = binding.statsGroup as IconWithLabelView
        val cookingTime = data.recipe.cookingTimeLabel
        val prepTime = data.recipe.prepTimeLabel
        // Each time badge is GONE when its label is null, empty or whitespace, so a missing time
        // takes no room. groupContainer follows the cooking time and iconsView follows the prep
        // time.
        groupContainer.visibility = if (!cookingTime.isNullOrBlank()) View.VISIBLE else View.GONE
        iconsView.visibility = if (!prepTime.isNullOrBlank()) View.VISIBLE else View.GONE
        iconsView.setIconAndLabel(R.drawable.ic_time_prep, prepTime)
        groupContainer.setIconAndLabel(R.drawable.ic_time_cooking, data.recipe.cookingTimeLabel)
        // The servings badge gets no blank check here; it just receives the servings label as
        // given.
        (binding.avatarImage as IconWithLabelView).setIconAndLabel(R.drawable.ic_people_icon, data.recipe.servingsCountLabel)
        binding.nameView.text = data.recipe.author.name
    }

    override fun bind(
        data: ArticleContentData,
        eventListener: ContentCallback,
        lifecycleOwner: LifecycleOwner) {
        // A data object of any other type makes this cast throw ClassCastException.
        data as RecipeContentData
        setExtraInfoBar(data)
        binding.dateView.text = data.recipe.description
        binding.dividerView.setOnClickListener {
            eventListener.handle(ShowIngredientsClickAction(data.recipe))
        }
    }

    companion object {
        const val defaultFlags = 0
    }
}
