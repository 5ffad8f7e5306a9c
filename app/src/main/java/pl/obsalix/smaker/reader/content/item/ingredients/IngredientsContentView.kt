/*
 * Renders one ingredient group: a group title above a RecyclerView of its ingredients, both tinted
 * yellow when the assistant's highlight targets this group. bind stores the listener, works out
 * the highlight flag, refills the adapter and sets the title, its spacing and both backgrounds.
 * The flag set in bind is read again when the view is attached to or detached from a window. This
 * lets a highlighted group send AssistantScrollEnableChange(true) or (false) through the listener.
 */
package pl.obsalix.smaker.reader.content.item.ingredients

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import assistant2.RecipeSection
import app.binding.ContainerBinding
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import ingredients.IngredientsContentData
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.content.ContentItemsAdapter
import pl.obsalix.smaker.reader.slider.AssistantScrollEnableChange
import androidx.viewbinding.ViewBindings

class IngredientsContentView(context: Context, attrs: AttributeSet?) :
    LifecycleFrameLayout(context, attrs, 0) {

    override fun bind(
        data: ArticleContentData,
        eventListener: ContentCallback,
        lifecycleOwner: LifecycleOwner
    ) {
        data as IngredientsContentData

        val groupName = data.groupName
        val observableGroupIndex = data.groupIndex
        val assistantHighlightData = data.assistantHighLightData

        // With no highlight data the index falls back to 0 and the section to null, so the check
        // below is false.
        val assistantHighlightGroupIndex = assistantHighlightData?.ingredientKey ?: 0
        val assistantHighlightSection = assistantHighlightData?.recipeSection
        // Assigned before highlighted becomes true. The lateinit listener is only read when
        // highlighted is true, and only bind can make it true, so it is never read uninitialised.
        if (highlighted && isAttachedToWindow) {
            this.eventListener.handle(AssistantScrollEnableChange(false))
        }
        this.eventListener = eventListener
        // Highlighted when the assistant points at this ingredient group.
        highlighted = assistantHighlightSection == RecipeSection.INGREDIENTS &&
            observableGroupIndex != null && assistantHighlightGroupIndex == observableGroupIndex
        if (highlighted && isAttachedToWindow) {
            eventListener.handle(AssistantScrollEnableChange(true))
        }

        val ingredients = data.ingredients

        // The whole list is replaced, so the adapter is told that all of its data changed.
        adapter.items = ingredients
        adapter.notifyDataSetChanged()

        val recyclerView = binding.secondView as RecyclerView
        val groupNameView = binding.firstView as TextView
        recyclerView.adapter = adapter

        // The value passed is margin20 in pixels only for the first group (index 0) with a
        // non-empty name. Every other group, and an unnamed first group, gets 0.
        groupNameView.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = if (observableGroupIndex != null && observableGroupIndex == 0 && groupName.isNotEmpty()) {
            context.resources.getDimensionPixelSize(
                R.dimen.margin20
            )
        } else {
            0
        } }

        groupNameView.text = groupName

        // Both branches set a colour, so a rebound view that was highlighted before goes back to
        // transparent.
        val cachedColor = if (highlighted) {
            resources.getColor(R.color.yellow, null)
        } else {
            Color.TRANSPARENT
        }


        (binding.secondView as RecyclerView).setBackgroundColor(cachedColor)
        groupNameView.setBackgroundColor(cachedColor)
    }

    /**
     * Created once per view and reused across binds. It stays empty until the first bind.
     */
    private val adapter = ContentItemsAdapter(1).apply { items = emptyList<Any>() }
    /**
     * The two guidelines are only checked for presence and are not kept in the binding. Only the
     * title and the list are passed on.
     */
    private val binding: ContainerBinding = LayoutInflater.from(context)
        .inflate(R.layout.view_content_ingredients, this, false)
        .let { view ->
            addView(view)
            // Tracks the view being looked up, so a missing one can be reported by name.
            var id = R.id.endLine
            if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                id = R.id.groupName
                val groupName = ViewBindings.findChildViewById<TextView>(view, id)
                if (groupName != null) {
                    id = R.id.recyclerView
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (recyclerView != null) {
                        id = R.id.startLine
                        if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                            return@let ContainerBinding(view as ConstraintLayout, recyclerView, groupName, 5)
                        }
                    }
                }
            }
            // id names the first lookup that returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

    private var highlighted = false

    private lateinit var eventListener: ContentCallback

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Only a highlighted group reports, telling the listener to enable scrolling while this
        // view is on screen.
        if (highlighted) {
            eventListener.handle(AssistantScrollEnableChange(true))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Mirrors the attach call, so every enable sent by a highlighted group is followed by a
        // disable.
        if (highlighted) {
            eventListener.handle(AssistantScrollEnableChange(false))
        }
    }
}
