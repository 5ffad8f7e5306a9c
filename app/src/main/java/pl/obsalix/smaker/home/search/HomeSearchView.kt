/*
 * Search bar on the home screen that mirrors what is typed into the `query` LiveData and hands the
 * search to a separate screen. In `SearchMode.Home`, focusing the field or calling `setQuery`
 * navigates through `navigateToSearch`. That call passes `pendingQuery` along and clears it. Voice
 * input goes through `applyVoiceQuery`, and `setDetectionState` locks the field while detection
 * runs. `navController` must be assigned before any Home-mode navigation can happen.
 */
package pl.obsalix.smaker.home.search

import logging.AppLogger
import android.content.Context
import pl.obsalix.smaker.utils.hideKeyboard as hideSoftInput
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.voice.SpeechDetector
import navigation.navigateSafe as navigateSafely
import app.functions2.NullaryFunction
import imageviews.setImage
import app.binding.ViewSearchBinding
import pl.obsalix.smaker.R
import pl.obsalix.smaker.home.ActionHomeRootFragmentToSearchFragment
import pl.obsalix.smaker.speech.view.AssistantToolbarIconView
import app.views.SearchMode
import androidx.navigation.NavController

class HomeSearchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        const val NONE = 0
    }

    val binding = ViewSearchBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Being lateinit, reading it before assignment throws `UninitializedPropertyAccessException`,
     * so it must be set before the field can gain focus or `setQuery` runs in Home mode.
     */
    lateinit var navController: NavController

    /**
     * Starts as an empty string, so observers of `query` never receive null from the initial
     * value.
     */
    private val mutableQuery = MutableLiveData("")
    val query: LiveData<String> = mutableQuery

    val voiceAssistanceIcon: AssistantToolbarIconView get() = binding.voiceAssistanceIcon as AssistantToolbarIconView

    var mode: SearchMode? = null
    private var detecting = false
    private var expanded = false

    // Query passed to the search screen on the next navigation
    var pendingQuery: String? = null

    var speechCallback: NullaryFunction<Any?>? = null

    /** Runs when the microphone icon is tapped. */
    var onMicrophoneClick: (() -> Unit)? = null

    /** Runs when the keyboard's search action submits the text. */
    var searchListener: (() -> Unit)? = null

    private var ready = true

    init {
        binding.apply {
            // Every edit, whether typed or set through `setText`, is copied into `mutableQuery`.
            (text as EditText).doAfterTextChanged {
                mutableQuery.value = (text as EditText).text.toString()
            }

            // Only gaining focus navigates. Losing it, as `hideKeyboard` causes through
            // `clearFocus`, does nothing here.
            text.setOnFocusChangeListener { _, hasFocus ->
                if (mode == SearchMode.Home && hasFocus) {
                    navigateToSearch(hasFocus)
                }
            }

            rightIcon.setOnClickListener { (text as EditText).setText("") }

            leftIcon.setOnClickListener { hideKeyboard() }

            // Returning true for the search action consumes it: the keyboard closes and
            // searchListener decides what follows. Other actions return false and keep their
            // default handling.
            (text as EditText).setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard()
                    searchListener?.invoke()
                    true
                } else {
                    false
                }
            }

            photoIcon.visibility = View.GONE

            this@HomeSearchView.voiceAssistanceIcon.setOnAction { onMicrophoneClick?.invoke() }
        }
    }

    /**
     * `isFocused` is true when navigation comes from the focus listener and false from `setQuery`.
     * `pendingQuery` is used once: after this call, the next navigation sends null unless it is
     * set again.
     */
    fun navigateToSearch(isFocused: Boolean) {
        navController.navigateSafely(ActionHomeRootFragmentToSearchFragment(pendingQuery, isFocused))
        pendingQuery = null
        AppLogger.log("navigateToSearch")
    }

    fun hideKeyboard() {
        context.hideSoftInput()
        binding.text.clearFocus()
    }

    /**
     * Puts the recognised text into the field, closes the keyboard, publishes the text as the
     * query and then has the session's assistant read that same text.
     */
    fun applyVoiceQuery(voiceAssistance: SpeechDetector, text: String) {
        AppLogger.log("setSearchQuery")
        (binding.text as EditText).setText(text)
        hideKeyboard()
        mutableQuery.value = text
        AppLogger.log("readSearchResults")
        voiceAssistance.assistant.onVoiceText(text)
    }

    /**
     * While `active` is true, both the text field and the photo icon are disabled. In Home mode
     * the left icon also switches, for example `true` shows `ic_arrow_back` and `false` restores
     * `ic_search`. Other modes keep the current icon.
     */
    fun setDetectionState(active: Boolean) {
        detecting = active
        binding.apply {
            photoIcon.isEnabled = !active
            text.isEnabled = !active
            if (mode == SearchMode.Home) {
                if (!active)
                    (leftIcon as ImageView).setImage(R.drawable.ic_search)
                else {
                    (leftIcon as ImageView).setImage(R.drawable.ic_arrow_back)
                }
            }
        }
    }

    fun setQuery(newQuery: String){
        (binding.text as EditText).setText(newQuery)
        mutableQuery.value = newQuery
       // Only Home mode leaves for the search screen. In other modes the new text just stays in
       // this view.
       if(mode == SearchMode.Home) navigateToSearch(false)
    }
}
