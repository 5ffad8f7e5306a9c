/*
 * Builds a home-screen section with a title, a horizontally paged stack of recipe cards and a
 * show-all button. The constructor inflates the layout, checks that every required child exists
 * and wraps the children in a RecipeCardsStackBinding. It then sets up the ViewPager2 with an
 * offscreen limit and a CardStackPageTransformer, which receives this view and
 * the computed spare width. The button does nothing until setListeners is called.
 */
package pl.obsalix.smaker.home.today.latest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import databinding.RecipeCardsStackBinding
import home.items.CardStackPageTransformer
import home.items.Item
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.NestedScrollableHost
import pl.obsalix.smaker.R
import pl.obsalix.smaker.profile.MultiSectionAdapter
import pl.obsalix.smaker.utils.setColoredText

class RecipeCardsStackView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    val pageScaleStep = 0.04F
    val pageAlphaStep = 0.5F

    val binding: RecipeCardsStackBinding
    val adapter: MultiSectionAdapter
    var data: Data? = null

    /**
     * The latest recipes shown by the stack: one entry per recipe card, then the closing card.
     */
    data class Data(val recipes: List<Item>)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The layout is inflated with attachToRoot false and then added with addView, which makes the
     * inflated root a child of this frame.
     */
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_recipe_cards_stack, this, false)
        addView(view)

        // Every lookup below throws this exception with the resource name, so a layout that lacks
        // a required view fails at construction. The content and nestedScrollableHost results are
        // only checked, not kept.
        val missingView = { id: Int ->
            NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content)
            ?: throw missingView(R.id.content)
        val root = view as ConstraintLayout
        val mainTitle = ViewBindings.findChildViewById<TextView>(view, R.id.mainTitle)
            ?: throw missingView(R.id.mainTitle)
        ViewBindings.findChildViewById<NestedScrollableHost>(view, R.id.nestedScrollableHost)
            ?: throw missingView(R.id.nestedScrollableHost)
        val recipeCardsStackViewPager =
            ViewBindings.findChildViewById<ViewPager2>(view, R.id.recipeCardsStackViewPager)
                ?: throw missingView(R.id.recipeCardsStackViewPager)
        val showAllBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.showAllBtn)
            ?: throw missingView(R.id.showAllBtn)

        binding = RecipeCardsStackBinding(
            root,
            root,
            mainTitle,
            recipeCardsStackViewPager,
            showAllBtn,
            12
        )
        adapter = MultiSectionAdapter().apply {
            listeners = null
            items = emptyList<Any?>()
        }

        setColoredText(resources.getString(R.string.latest_recipe_view_title), mainTitle)

        // Three pages on each side of the current one stay laid out, so neighbouring cards are
        // already attached when the transformer positions them.
        recipeCardsStackViewPager.setOffscreenPageLimit(3)
        // This is the screen width minus the visible part of the next card. For example, a 1080 px
        // screen with a 120 px peek gives 960 px.
        val redundantSpace = MainActivity.screenWidth * 1.0F -
                context.resources.getDimension(R.dimen.recipe_cards_stack_next_item_visible)

        recipeCardsStackViewPager.setPageTransformer(
            CardStackPageTransformer(
                this@RecipeCardsStackView,
                redundantSpace
            )
        )
    }

    /**
     * Each call replaces the button's earlier click listener, and the callback receives HomeListKind.LATEST.
     */
    fun setListeners(onShowAllClick: (Any) -> Unit) {
        (binding.showAllBtn as MaterialButton).setOnClickListener {
            onShowAllClick.invoke(pl.obsalix.smaker.home.HomeListKind.LATEST)
        }
    }

}
