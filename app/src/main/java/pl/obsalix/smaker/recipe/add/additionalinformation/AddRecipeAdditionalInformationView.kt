/*
 * Builds the form for the additional-information step of adding a recipe, with two-level tag
 * checklists, competition checkboxes with a select-all box, and kitchen tools and blog URL fields.
 * setData rebuilds every section from an AdditionalInformation value and keeps a private copy of
 * it. Each user action replaces that copy through copy() and reports it through notifyListeners.
 * notifyListeners stays silent while the initialized flag is false, and setData clears that flag
 * while it builds, so its own changes are not reported. The listeners must be set before setData
 * is called, because setData always calls onLastStepStateChange.
 */
package pl.obsalix.smaker.recipe.add.additionalinformation

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import app.binding.AddRecipeAdditionalInformationBinding

import pl.obsalix.smaker.R
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.AdditionalInformation
import pl.obsalix.smaker.recipe.add.host.AdditionalInformationListeners
import pl.obsalix.smaker.views.SmakerTextInputLayout

import util.toSingletonList

import app.views.ButtonWithCheckboxListView
import app.views.CompetitionView
import app.views.RecipeTagSecondLevelView

import androidx.viewbinding.ViewBindings

class AddRecipeAdditionalInformationView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0) {
    /**
     * Assigned once in init from looked-up children, so it is never null after construction.
     */
    val binding: AddRecipeAdditionalInformationBinding
    /**
     * setData calls this directly, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var additionalInformationListeners: AdditionalInformationListeners
    /**
     * Gates notifyListeners and is false during setData's rebuild, so the tag merging and
     * re-expansion done there report nothing.
     */
    private var initialized = false
    /**
     * Null until the first setData call, and every listener reads it with !!.
     */
    var additionalInformation: AdditionalInformation? = null

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_add_recipe_additional_information, this, false)
        // The layout is inflated without attaching and then added, so its root becomes this
        // frame's only child.
        addView(view)
        // id of the view looked up last, reported when it is missing
        var missingId = R.id.blogTextInputLayout
        // Each id is stored in missingId before its lookup, so when a lookup yields null the block
        // returns null and the exception below names that id.
        binding = run {
            val blogTextInputLayout = ViewBindings.findChildViewById<android.view.View>(view, missingId) as SmakerTextInputLayout? ?: return@run null
            missingId = R.id.blogUrl
            val blogUrl = ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextInputEditText? ?: return@run null
            missingId = R.id.competitionSection
            val competitionSection = ViewBindings.findChildViewById<android.view.View>(view, missingId) as LinearLayout? ?: return@run null
            missingId = R.id.content
            val content = ViewBindings.findChildViewById<android.view.View>(view, missingId) as ScrollView? ?: return@run null
            missingId = R.id.kitchenToolsInput
            val kitchenToolsInput = ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextInputEditText? ?: return@run null
            missingId = R.id.kitchenToolsLayout
            val kitchenToolsLayout = ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextInputLayout? ?: return@run null
            missingId = R.id.plebisciteBottomBar
            val plebisciteBottomBar = ViewBindings.findChildViewById<android.view.View>(view, missingId) ?: return@run null
            missingId = R.id.plebisciteHeader
            val plebisciteHeader = ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView? ?: return@run null
            missingId = R.id.plebisciteTopBar
            val plebisciteTopBar = ViewBindings.findChildViewById<android.view.View>(view, missingId) ?: return@run null
            missingId = R.id.selectAll
            val selectAll = ViewBindings.findChildViewById<android.view.View>(view, missingId) as CheckBox? ?: return@run null
            missingId = R.id.tagSection
            val tagSection = ViewBindings.findChildViewById<android.view.View>(view, missingId) as LinearLayout? ?: return@run null
            // The inflated root is cast to ConstraintLayout, so a layout with another root type
            // throws ClassCastException.
            AddRecipeAdditionalInformationBinding(
                view as ConstraintLayout, blogTextInputLayout, blogUrl, competitionSection, content,
                kitchenToolsInput, kitchenToolsLayout, plebisciteBottomBar, plebisciteHeader,
                plebisciteTopBar, selectAll, tagSection
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        initialized = true
    }

    fun setData(data: AdditionalInformation) {
        val tagsList = data.tagsList
        // The incoming value is compared with the stored copy, which user edits may have changed,
        // so passing the same original data again after an edit rebuilds everything.
        if (additionalInformation != data) {
            additionalInformation = data
            // With no tags the content is hidden and the last step is reported unavailable, while
            // the stored value still changes and nothing else is built.
            if (tagsList.isEmpty()) {
                binding.content.visibility = GONE
                additionalInformationListeners.onLastStepStateChange(false)
                return
            }
            initialized = false
            val competitions = data.competitionsList
            // setup main tags
            binding.tagSection.removeAllViews()
            tagsList.forEach { firstLevelTag ->
                val tagView = ButtonWithCheckboxListView(context)
                // The view id comes from tagId, which lets expandedTagsIds be matched against
                // tagView.id later on.
                tagView.id = firstLevelTag.tagId.toInt()
                tagView.setName(firstLevelTag.name)
                binding.tagSection.addView(tagView)
                // Each tag starts from the ids stored so far and adds its items flagged as
                // checked. For example, stored [3] with item 5 checked and item 6 unchecked gives
                // [3, 5].
                val list = additionalInformation!!.checkedTagsIds.toMutableList()
                firstLevelTag.items.forEach { secondLevelTag ->
                    val item = RecipeTagSecondLevelView(context)
                    if (secondLevelTag.checked && !list.contains(secondLevelTag.tagId)) {
                        list.addAll(secondLevelTag.tagId.toSingletonList())
                    }
                    // Checking an item puts its id at the front, unchecking removes its first
                    // occurrence, and then listeners are notified.
                    item.setListeners { itemId, checked ->
                        val checkedTagsIds = additionalInformation!!.checkedTagsIds
                        additionalInformation =
                            additionalInformation!!.copy(checkedTagsIds = if (checked) {
                                itemId.toSingletonList() + checkedTagsIds
                            } else {
                                checkedTagsIds.toMutableList().apply {
                                    remove(itemId)
                                }
                            })
                        notifyListeners()
                    }
                    item.setData(secondLevelTag)
                    tagView.checkboxListLayout.addView(item)
                    // This is reassigned for every item, and each assignment installs the same
                    // toggle.
                    tagView.button.setOnClickListener {
                        toggleFirstLevelTag(tagView)
                    }
                }
                // Storing the list here lets the next tag build on it, and the notify that follows
                // is silent because initialized is false.
                additionalInformation =
                    additionalInformation!!.copy(checkedTagsIds = list)
                notifyListeners()
            }
            data.tagsList.forEach { firstLevelTag ->
                firstLevelTag.items.forEach { secondLevelTag ->
                    if (secondLevelTag.checked) {
                        // the result is not stored
                        additionalInformation!!.checkedTagsIds + secondLevelTag.tagId.toSingletonList()
                    }
                }
            }
            // The second pass restores expansion for stored ids through toggleFirstLevelTag, which
            // flips the current visibility. It then sets every checkbox from the merged checked
            // ids.
            for (i in 0 until binding.tagSection.childCount) {
                val tagView = (binding.tagSection.getChildAt(i)
                    ?: throw IndexOutOfBoundsException()) as ButtonWithCheckboxListView
                if (additionalInformation!!.expandedTagsIds.contains(tagView.id)) {
                    toggleFirstLevelTag(tagView)
                }
                for (j in 0 until tagView.checkboxListLayout.childCount) {
                    val item = (tagView.checkboxListLayout.getChildAt(j)
                        ?: throw IndexOutOfBoundsException()) as RecipeTagSecondLevelView
                    item.setChecked(
                        additionalInformation!!.checkedTagsIds.contains(
                            item.itemId
                        )
                    )
                }
            }
            // setup plebiscite
            if (competitions.isEmpty()) {
                // With no competitions the four plebiscite controls are hidden, and
                // competitionSection is cleared.
                binding.competitionSection.removeAllViews()
                binding.plebisciteTopBar.visibility = GONE
                binding.plebisciteHeader.visibility = GONE
                binding.selectAll.visibility = GONE
                binding.plebisciteBottomBar.visibility = GONE
            } else {
                binding.plebisciteTopBar.visibility = VISIBLE
                binding.plebisciteHeader.visibility = VISIBLE
                binding.selectAll.visibility = VISIBLE
                binding.plebisciteBottomBar.visibility = VISIBLE
                // Cleared so that competition rows are not duplicated when the data is set again.
                binding.competitionSection.removeAllViews()
                competitions.forEach {
                    val competitionView = CompetitionView(context)
                    // The checked flag is ignored and membership decides the result: ids [1, 4]
                    // with a click on 4 give [1], and a click on 7 gives [1, 4, 7].
                    competitionView.setListeners { competitionId, _ ->
                        val checkedCompetitionsIds = additionalInformation!!.checkedCompetitionsIds
                        val list = if (checkedCompetitionsIds.contains(competitionId)) {
                            checkedCompetitionsIds.filter {
                                it != competitionId
                            }.toMutableList()
                        } else {
                            checkedCompetitionsIds.toMutableList().apply {
                                add(competitionId)
                            }
                        }
                        additionalInformation =
                            additionalInformation!!.copy(checkedCompetitionsIds = list)
                        notifyListeners()
                    }
                    competitionView.setData(it)
                    binding.competitionSection.addView(competitionView)
                }
                // Counts the rows whose id is already checked. With three rows and checked ids
                // covering all three, the count is 3 and select-all is ticked.
                var counter = 0
                for (i in 0 until binding.competitionSection.childCount) {
                    val competitionView = (binding.competitionSection.getChildAt(i)
                        ?: throw IndexOutOfBoundsException()) as CompetitionView
                    if (additionalInformation!!.checkedCompetitionsIds.contains(
                            competitionView.competition.competitionId
                        )
                    ) {
                        competitionView.setCheck(
                            true
                        )
                        counter++
                    }
                }
                binding.selectAll.setOnCheckedChangeListener(null)
                binding.selectAll.isChecked = binding.competitionSection.childCount == counter
            }

            // kitchen tools
            val toolsString = data.kitchenTools.fold("") { acc, s ->
                "$acc$s,"
            }
            binding.kitchenToolsInput.setText(
                toolsString.substring(
                    0,
                    (toolsString.length - 1).coerceAtLeast(0)
                )
            )
            if (binding.kitchenToolsInput.text?.isNotEmpty() == true) {
                binding.kitchenToolsLayout.hint = context.getString(R.string.kitchen_tools_hint)
            }
            // blog url
            binding.blogUrl.setText(data.blogUrl)

            // Set before the watchers are attached and before the final listener call, so later
            // user edits are reported.
            initialized = true

            // addTextChangedListener adds a watcher rather than replacing one, so each rebuild
            // attaches another watcher, and the setText calls above fire the ones already
            // attached.
            binding.kitchenToolsInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Splits on commas and drops blank pieces without trimming, so "pan, ,pot" gives
                // ["pan", "pot"] but "pan, pot" keeps " pot". It does not notify, so the change
                // reaches listeners with the next notify.
                override fun afterTextChanged(s: Editable?) {
                    additionalInformation = additionalInformation!!.copy(kitchenTools =
                    s.toString().split(",").filter { tool -> tool.isNotBlank() })
                }
            })
            binding.blogUrl.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Stores the raw text without notifying, like the kitchen tools watcher.
                    additionalInformation = additionalInformation!!.copy(blogUrl = s.toString())
                }
            })
            // Ticks or unticks every row and replaces the checked ids with either all competition
            // ids or an empty list.
            binding.selectAll.setOnCheckedChangeListener { _, checked ->
                for (i in 0 until binding.competitionSection.childCount) {
                    (binding.competitionSection.getChildAt(i) as CompetitionView).setCheck(checked)
                }
                additionalInformation = additionalInformation!!.copy(checkedCompetitionsIds = if (checked) {
                    additionalInformation!!.competitionsList.map { it.competitionId }
                } else {
                    emptyList()
                })
                notifyListeners()
            }

            // Reached only when there are tags, and it shows the form and reports the last step as
            // available.
            binding.content.visibility = VISIBLE
            additionalInformationListeners.onLastStepStateChange(true)
        }
    }

    /**
     * Chooses expand or collapse from the current visibility of the checklist, swaps the arrow
     * icon, and adds or removes the id in expandedTagsIds. It needs setData to have stored a value
     * first.
     */
    fun toggleFirstLevelTag(tagView: ButtonWithCheckboxListView) {
        val enabling: Boolean = tagView.checkboxListLayout.visibility != VISIBLE
        tagView.button.setIconResource(
            if (enabling) {
                R.drawable.ic_arrow_up
            } else {
                R.drawable.ic_arrow_down
            }
        )
        tagView.checkboxListLayout.visibility = if (enabling) {
            VISIBLE
        } else {
            GONE
        }

        additionalInformation =
            additionalInformation!!.copy(
                expandedTagsIds = if (enabling) {
                    additionalInformation!!.expandedTagsIds + tagView.id.toSingletonList()
                } else {
                    // Collapsing removes every occurrence of the id.
                    additionalInformation!!.expandedTagsIds.filter {
                        it != tagView.id
                    }
                })

        notifyListeners()
    }

    /**
     * Does nothing while initialized is false, and otherwise needs both the listeners and a stored
     * value.
     */
    fun notifyListeners() {
        if (initialized) {
            additionalInformationListeners.onAdditionalInformationChange(additionalInformation!!)
        }
    }

    /**
     * Another way to set the listeners, and it must run before setData.
     */
    fun setListeners(additionalInformationListeners: AdditionalInformationListeners) {
        this.additionalInformationListeners = additionalInformationListeners
    }

    companion object {
        const val INVALID_ID = 0
    }
}
