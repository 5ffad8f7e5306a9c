/*
 * Maps one argument to one result, using a branch picked by an index that is fixed when the object
 * is built. Most branches take the root of an inflated layout, look up its required child views by
 * id, throw if one is absent and wrap the views in a typed binding object. The other branches read
 * a label or name from a model object, prefix a string, fill a card binding, log an exception or
 * set up a Picasso image request. The index is the only state, so an instance always runs the same
 * branch, and calls do not depend on each other or on their order. Every branch first casts its
 * argument to the type it expects, so a wrong or null argument throws before any other work is
 * done.
 */
package pl.obsalix.smaker.profile.myprofile

import android.speech.tts.TextToSpeech
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.AddRecipeHostBinding
import app.binding.AcceptFilterBinding
import app.binding.ButtonCardBinding
import app.binding.ButtonRowBinding
import app.binding.ContentsSliderBinding
import app.binding.CopyButtonBinding
import app.binding.EmptyCookbooksBinding
import app.binding.FragmentGalleryBinding
import app.binding.MultiChoiceBinding
import app.binding.ProfileBinding
import app.binding.RecyclerErrorBinding
import app.binding.SearchBinding
import app.binding.ShoppingEditBinding
import app.binding.ShoppingRootBinding
import app.binding.SingleChoiceBinding
import app.binding.WebViewBinding
import app.functions2.UnaryFunction
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.filter.FilterOption
import pl.obsalix.backend.pojo.ocr.OcrTaskDetails
import pl.obsalix.smaker.R
import pl.obsalix.smaker.ocr.OcrTaskData
import pl.obsalix.smaker.profile.view.ProfileHeaderView
import pl.obsalix.smaker.reader.slider.ContentsSliderToolbar
import pl.obsalix.smaker.search.detection.PhotoDetectionView
import pl.obsalix.smaker.search.home.SearchHomeView
import pl.obsalix.smaker.search.result.SearchResultView
import pl.obsalix.smaker.views.BottomButtonsView
import pl.obsalix.smaker.views.DoubleIconToolbar
import pl.obsalix.smaker.views.EditTextWithButton
import pl.obsalix.smaker.views.ErrorView
import pl.obsalix.smaker.views.IconTextToolbar
import pl.obsalix.smaker.views.OcrProcessingView
import pl.obsalix.smaker.views.SavingView
import pl.obsalix.smaker.views.SingInUpEncouragementView
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView
import assistant.AssistantIconEvent
import viewlookup.ViewLookup
import logging.AppLogger
import common.Done
import com.squareup.picasso.RequestCreator
import imaging.AvatarTransformation

/**
 * Implements UnaryFunction so that one class can supply many different callbacks. caseIndex
 * selects the branch on every call and cannot change after construction. Values 0 to 28 have their
 * own branches, and every other value, negative ones included, goes to the else branch.
 */
class ProfileViewBinder(val caseIndex: Int) : UnaryFunction {

    /**
     * The result is a binding object, a value read from a model, a String or Done.INSTANCE,
     * depending on the index, so a caller has to cast the Any? result to what its own index
     * produces. p1 is nullable in the signature, but every branch casts it to a non-null type, so
     * a null argument always throws.
     */
    override fun invoke(p1: Any?): Any? {
        // Dispatch is a plain when over caseIndex, and the branches share no locals. A branch can
        // be edited on its own, but an existing index number has to keep its meaning for the code
        // that constructs instances with it.
        return when (caseIndex) {

            // Binds the profile screen. All nine child lookups run before any of them is checked,
            // so every lookup happens even when the first view is missing.
            0 -> {
                // The argument must be the root view of the inflated layout; any other type throws
                // ClassCastException here.
                p1 as View

                val rootView = p1

                // Each lookup uses a nullable cast, so an absent id gives null, which the checks
                // below report. A view that exists under the id but has a different class throws
                // ClassCastException at once. For example, if R.id.appbar held a plain
                // FrameLayout, the cast to AppBarLayout? would fail before any null check ran.
                val appBarLayout = ViewLookup.findChild(rootView, R.id.appbar) as AppBarLayout?
                val collapsingToolbarLayout = ViewLookup.findChild(rootView, R.id.collapsing_toolbar_layout) as CollapsingToolbarLayout?
                val contentPager = ViewLookup.findChild(rootView, R.id.contentPager) as ViewPager2?
                val coordinator = ViewLookup.findChild(rootView, R.id.coordinator) as CoordinatorLayout?
                val errorView = ViewLookup.findChild(rootView, R.id.errorView) as ErrorView?
                val profileHeaderView = ViewLookup.findChild(rootView, R.id.profileHeader) as ProfileHeaderView?
                val profileRootLayout = rootView as ConstraintLayout
                // This branch reads snackbarContainer as a SnackbarContainerView, while branches
                // 2, 3, 5, 12 and 18 read the same id as a CoordinatorLayout. Each branch
                // therefore works only with the layout it matches.
                val snackbarContainer = ViewLookup.findChild(rootView, R.id.snackbarContainer) as SnackbarContainerView?
                val tabLayout = ViewLookup.findChild(rootView, R.id.tabLayout) as TabLayout?
                val toolbar = ViewLookup.findChild(rootView, R.id.toolbar) as DoubleIconToolbar?

                if (appBarLayout == null) {
                    // getResourceName turns the numeric id into its package:type/entry name, so
                    // the message names the missing view instead of printing an integer. The name
                    // is looked up only on this failure path.
                    val missingId = rootView.resources.getResourceName(R.id.appbar)
                    // The checks run in the order written, so when several views are missing, only
                    // the first one in this sequence appears in the message.
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                // collapsingToolbarLayout is required by this check, so a profile layout without
                // it fails here, before the binding is built.
                if (collapsingToolbarLayout == null) {
                    val missingId = rootView.resources.getResourceName(R.id.collapsing_toolbar_layout)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (contentPager == null) {
                    val missingId = rootView.resources.getResourceName(R.id.contentPager)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                // coordinator is also required to be present, although only the views listed in
                // the constructor call below go into the binding.
                if (coordinator == null) {
                    val missingId = rootView.resources.getResourceName(R.id.coordinator)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (errorView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.errorView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (profileHeaderView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.profileHeader)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (snackbarContainer == null) {
                    val missingId = rootView.resources.getResourceName(R.id.snackbarContainer)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (tabLayout == null) {
                    val missingId = rootView.resources.getResourceName(R.id.tabLayout)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (toolbar == null) {
                    val missingId = rootView.resources.getResourceName(R.id.toolbar)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                // profileRootLayout fills both the first and the sixth constructor slots. It was
                // cast to ConstraintLayout during the lookups, so a root of another class throws
                // ClassCastException before any missing-view message. After the null checks, smart
                // casts let the nullable locals be passed as non-null arguments.
                ProfileBinding(
                    profileRootLayout,
                    appBarLayout,
                    contentPager,
                    errorView,
                    profileHeaderView,
                    profileRootLayout,
                    snackbarContainer,
                    tabLayout,
                    toolbar
                )
            }

            // Accepts a Cookbook only to check its type and returns Done.INSTANCE with no other
            // effect. Any other argument type throws.
            1 -> {
                p1 as Cookbook

                Done.INSTANCE
            }

            // Binds a screen made of a toolbar, a list, an error view and a snackbar container.
            // The root must be a ConstraintLayout, and it is cast while the lookups run.
            2 -> {
                p1 as View

                val rootView = p1

                val errorView = ViewLookup.findChild(rootView, R.id.errorView) as ErrorView?
                val recyclerView = ViewLookup.findChild(rootView, R.id.recyclerView) as RecyclerView?
                val root = rootView as ConstraintLayout
                // This branch types snackbarContainer as a CoordinatorLayout, unlike the profile
                // branch.
                val snackbarContainer = ViewLookup.findChild(rootView, R.id.snackbarContainer) as CoordinatorLayout?
                val toolbar = ViewLookup.findChild(rootView, R.id.toolbar) as DoubleIconToolbar?

                if (errorView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.errorView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (recyclerView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.recyclerView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (snackbarContainer == null) {
                    val missingId = rootView.resources.getResourceName(R.id.snackbarContainer)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (toolbar == null) {
                    val missingId = rootView.resources.getResourceName(R.id.toolbar)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                // The root comes first, then the four children in the same alphabetical order as
                // the lookups above.
                RecyclerErrorBinding(
                    root,
                    errorView,
                    recyclerView,
                    snackbarContainer,
                    toolbar
                )
            }

            // Has the same shape as branch 2, plus the two Guideline ids startLine and endLine.
            // Both guidelines must be present for the branch to return, and the binding receives
            // root, errorView, recyclerView, snackbarContainer and toolbar.
            3 -> {
                p1 as View

                val rootView = p1

                // Lookups and checks follow the alphabetical order of the ids, so a layout missing
                // both guidelines reports endLine, not startLine.
                val endLine = ViewLookup.findChild(rootView, R.id.endLine) as Guideline?
                val errorView = ViewLookup.findChild(rootView, R.id.errorView) as ErrorView?
                val recyclerView = ViewLookup.findChild(rootView, R.id.recyclerView) as RecyclerView?
                val root = rootView as ConstraintLayout
                val snackbarContainer = ViewLookup.findChild(rootView, R.id.snackbarContainer) as CoordinatorLayout?
                val startLine = ViewLookup.findChild(rootView, R.id.startLine) as Guideline?
                val toolbar = ViewLookup.findChild(rootView, R.id.toolbar) as DoubleIconToolbar?

                if (endLine == null) {
                    val missingId = rootView.resources.getResourceName(R.id.endLine)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (errorView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.errorView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (recyclerView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.recyclerView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (snackbarContainer == null) {
                    val missingId = rootView.resources.getResourceName(R.id.snackbarContainer)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (startLine == null) {
                    val missingId = rootView.resources.getResourceName(R.id.startLine)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (toolbar == null) {
                    val missingId = rootView.resources.getResourceName(R.id.toolbar)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                // root is the ConstraintLayout cast made during the lookups, so a root of another
                // class has already thrown before this call.
                FragmentGalleryBinding(
                    root,
                    errorView,
                    recyclerView,
                    snackbarContainer,
                    toolbar
                )
            }

            // Fills an existing card binding with the added-to-shopping-list icon and the
            // copied-ingredients text, then returns Done.INSTANCE. Index 11 does exactly the same,
            // so both indexes give the same card.
            4 -> {
                p1 as ButtonCardBinding

                val binding = p1

                // setImageResource and setText both take resource ids, so the text is resolved
                // from string resources for the current configuration, not passed as a literal.
                binding.image.setImageResource(R.drawable.ic_icons_added_to_shopping_list)
                binding.text.setText(R.string.recipe_ing_copied)

                Done.INSTANCE
            }

            // Binds the contents slider screen. It holds a nested shimmer layout with required
            // children of its own, so the views are checked in stages: first three top-level
            // views, then the nested ones, then three more top-level views.
            5 -> {
                p1 as View

                val rootView = p1

                // The bottom view is typed BottomButtonsView, and the nested layout is first read
                // as a plain View, to be cast to ConstraintLayout later.
                val bottomButtonsView = ViewLookup.findChild(rootView, R.id.bottomButtonsView) as BottomButtonsView?
                val errorView = ViewLookup.findChild(rootView, R.id.errorView) as ErrorView?
                val shimmer = ViewLookup.findChild(rootView, R.id.shimmer) as View?

                if (bottomButtonsView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.bottomButtonsView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (errorView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.errorView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                // shimmer is checked before the nested lookups. After this check, smart casting
                // makes it non-null, so it can be passed to findChild and its resources can be
                // read.
                if (shimmer == null) {
                    val missingId = rootView.resources.getResourceName(R.id.shimmer)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
                // header and rest are looked up from shimmer, not from rootView, so they have to
                // sit inside the nested layout. Each lookup is followed at once by its own check,
                // so rest is never looked up when header is missing.
                val header = ViewLookup.findChild(shimmer, R.id.header) as ShimmerFrameLayout?

                if (header == null) {
                    // The failure message for a nested view reads the id name through
                    // shimmer.resources instead of the root's.
                    val missingId = shimmer.resources.getResourceName(R.id.header)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
                val rest = ViewLookup.findChild(shimmer, R.id.rest) as ShimmerFrameLayout?

                if (rest == null) {
                    val missingId = shimmer.resources.getResourceName(R.id.rest)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
                // The nested binding wraps shimmer, which must itself be a ConstraintLayout, or
                // this cast throws. It is built before the remaining top-level lookups run, and
                // the integer argument is passed exactly as written.
                val shimmerBinding = EmptyCookbooksBinding(
                    shimmer as ConstraintLayout,
                    0
                )
                // These last three lookups run only after the nested layout has passed its checks,
                // so a missing slider is reported only for a layout whose shimmer part is
                // complete. Here the toolbar is a ContentsSliderToolbar, not the DoubleIconToolbar
                // used elsewhere.
                val slider = ViewLookup.findChild(rootView, R.id.slider) as ViewPager2?
                val snackbarContainer = ViewLookup.findChild(rootView, R.id.snackbarContainer) as CoordinatorLayout?
                val toolbar = ViewLookup.findChild(rootView, R.id.toolbar) as ContentsSliderToolbar?

                if (slider == null) {
                    val missingId = rootView.resources.getResourceName(R.id.slider)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (snackbarContainer == null) {
                    val missingId = rootView.resources.getResourceName(R.id.snackbarContainer)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (toolbar == null) {
                    val missingId = rootView.resources.getResourceName(R.id.toolbar)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                // The root is cast only here, after every check, so in this branch a missing view
                // is reported before a root of the wrong class.
                ContentsSliderBinding(
                    rootView as ConstraintLayout,
                    bottomButtonsView,
                    errorView,
                    shimmerBinding,
                    slider,
                    snackbarContainer,
                    toolbar
                )
            }

            // Binds the add-recipe host screen, the largest layout among these branches, with
            // thirteen required ids.
            6 -> {
                p1 as View

                val rootView = p1

                // Here loader is read as a ShimmerFrameLayout, while branch 18 reads the same id
                // as a SavingView, so the id stands for different view classes in different
                // layouts.
                val bar = ViewLookup.findChild(rootView, R.id.bar) as View?
                val bottomButtonsView = ViewLookup.findChild(rootView, R.id.bottomButtonsView) as BottomButtonsView?
                val errorView = ViewLookup.findChild(rootView, R.id.errorView) as ErrorView?
                val header = ViewLookup.findChild(rootView, R.id.header) as ConstraintLayout?
                val headerTitle = ViewLookup.findChild(rootView, R.id.headerTitle) as TextView?
                val hostedFragment = ViewLookup.findChild(rootView, R.id.hostedFragment) as ViewPager2?
                val loader = ViewLookup.findChild(rootView, R.id.loader) as ShimmerFrameLayout?
                val ocrProcessingView = ViewLookup.findChild(rootView, R.id.ocrProcessingView) as OcrProcessingView?
                val progressBar = ViewLookup.findChild(rootView, R.id.progressBar) as ProgressBar?
                val savingView = ViewLookup.findChild(rootView, R.id.savingView) as SavingView?
                val snackbarContainer = ViewLookup.findChild(rootView, R.id.snackbarContainer) as SnackbarContainerView?
                val stepNumber = ViewLookup.findChild(rootView, R.id.stepNumber) as TextView?
                val toolbar = ViewLookup.findChild(rootView, R.id.toolbar) as DoubleIconToolbar?

                if (bar == null) {
                    val missingId = rootView.resources.getResourceName(R.id.bar)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (bottomButtonsView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.bottomButtonsView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (errorView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.errorView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                // header must be present for the branch to succeed, and so must progressBar below.
                // The constructor call is built from the other eleven views.
                if (header == null) {
                    val missingId = rootView.resources.getResourceName(R.id.header)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (headerTitle == null) {
                    val missingId = rootView.resources.getResourceName(R.id.headerTitle)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (hostedFragment == null) {
                    val missingId = rootView.resources.getResourceName(R.id.hostedFragment)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (loader == null) {
                    val missingId = rootView.resources.getResourceName(R.id.loader)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (ocrProcessingView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.ocrProcessingView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (progressBar == null) {
                    val missingId = rootView.resources.getResourceName(R.id.progressBar)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (savingView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.savingView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (snackbarContainer == null) {
                    val missingId = rootView.resources.getResourceName(R.id.snackbarContainer)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (stepNumber == null) {
                    val missingId = rootView.resources.getResourceName(R.id.stepNumber)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (toolbar == null) {
                    val missingId = rootView.resources.getResourceName(R.id.toolbar)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                // Arguments follow the lookup order with header and progressBar left out. When ids
                // are added or removed, this list has to stay aligned with the constructor's
                // parameters.
                AddRecipeHostBinding(
                    rootView as ConstraintLayout,
                    bar,
                    bottomButtonsView,
                    errorView,
                    headerTitle,
                    hostedFragment,
                    loader,
                    ocrProcessingView,
                    savingView,
                    snackbarContainer,
                    stepNumber,
                    toolbar
                )
            }

            // Returns the label from the task data's info object. Index 8 returns subLabel from
            // the same object, so the two indexes give the two fields of one task.
            7 -> {
                p1 as OcrTaskData

                (p1).info.label
            }

            8 -> {
                p1 as OcrTaskData

                (p1).info.subLabel
            }

            // Converts taskId to a String, so an id whose value is 42 gives "42".
            9 -> {
                p1 as OcrTaskDetails

                p1.taskId.toString()
            }

            // Binds the copy-button screen. label must be present for the checks to pass, and the
            // binding receives copyButton, recyclerView and toolbar.
            10 -> {
                p1 as View

                val rootView = p1

                val copyButton = ViewLookup.findChild(rootView, R.id.copyButton) as Button?
                val label = ViewLookup.findChild(rootView, R.id.label) as TextView?
                val recyclerView = ViewLookup.findChild(rootView, R.id.recyclerView) as RecyclerView?
                val toolbar = ViewLookup.findChild(rootView, R.id.toolbar) as DoubleIconToolbar?

                if (copyButton == null) {
                    val missingId = rootView.resources.getResourceName(R.id.copyButton)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (label == null) {
                    val missingId = rootView.resources.getResourceName(R.id.label)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (recyclerView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.recyclerView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (toolbar == null) {
                    val missingId = rootView.resources.getResourceName(R.id.toolbar)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                // The root is cast only after all four checks pass, so a wrong root class is
                // reported after any missing view.
                CopyButtonBinding(
                    rootView as ConstraintLayout,
                    copyButton,
                    recyclerView,
                    toolbar
                )
            }

            // Same as index 4: sets the shopping-list icon and the copied-ingredients text on the
            // card, then returns Done.INSTANCE.
            11 -> {
                p1 as ButtonCardBinding

                val binding = p1

                binding.image.setImageResource(R.drawable.ic_icons_added_to_shopping_list)
                binding.text.setText(R.string.recipe_ing_copied)

                Done.INSTANCE
            }

            // Binds the search screen, whose three content views are the custom types
            // PhotoDetectionView, SearchHomeView and SearchResultView; snackbarContainer is read
            // as a CoordinatorLayout.
            12 -> {
                p1 as View

                val rootView = p1

                val detectionView = ViewLookup.findChild(rootView, R.id.detectionView) as PhotoDetectionView?
                val home = ViewLookup.findChild(rootView, R.id.home) as SearchHomeView?
                val result = ViewLookup.findChild(rootView, R.id.result) as SearchResultView?
                val snackbarContainer = ViewLookup.findChild(rootView, R.id.snackbarContainer) as CoordinatorLayout?

                if (detectionView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.detectionView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (home == null) {
                    val missingId = rootView.resources.getResourceName(R.id.home)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (result == null) {
                    val missingId = rootView.resources.getResourceName(R.id.result)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (snackbarContainer == null) {
                    val missingId = rootView.resources.getResourceName(R.id.snackbarContainer)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                // All four children are passed in lookup order after the root.
                SearchBinding(
                    rootView as ConstraintLayout,
                    detectionView,
                    home,
                    result,
                    snackbarContainer
                )
            }

            // Accepts a ButtonRowBinding only to check its type and returns Done.INSTANCE without
            // touching it.
            13 -> {
                p1 as ButtonRowBinding

                Done.INSTANCE
            }

            // Binds the filter acceptance screen. Here the bottom buttons sit under btnAcceptView,
            // not bottomButtonsView, and the toolbar is an IconTextToolbar.
            14 -> {
                p1 as View

                val rootView = p1

                val btnAcceptView = ViewLookup.findChild(rootView, R.id.btnAcceptView) as BottomButtonsView?
                val errorView = ViewLookup.findChild(rootView, R.id.errorView) as ErrorView?
                val filtersList = ViewLookup.findChild(rootView, R.id.filtersList) as RecyclerView?
                val toolbar = ViewLookup.findChild(rootView, R.id.toolbar) as IconTextToolbar?

                if (btnAcceptView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.btnAcceptView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (errorView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.errorView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (filtersList == null) {
                    val missingId = rootView.resources.getResourceName(R.id.filtersList)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (toolbar == null) {
                    val missingId = rootView.resources.getResourceName(R.id.toolbar)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                // The root is cast only after all four checks pass.
                AcceptFilterBinding(
                    rootView as ConstraintLayout,
                    btnAcceptView,
                    errorView,
                    filtersList,
                    toolbar
                )
            }

            // Returns the option's name as it is, with no trimming or defaulting.
            15 -> {
                p1 as FilterOption

                p1.name
            }

            // Binds the multi-choice screen. The toolbar is an IconTextToolbar here, while the
            // single-choice branch reads the same id as a DoubleIconToolbar.
            16 -> {
                p1 as View

                val rootView = p1

                val multiChoiceList = ViewLookup.findChild(rootView, R.id.multiChoiceList) as RecyclerView?
                val toolbar = ViewLookup.findChild(rootView, R.id.toolbar) as IconTextToolbar?

                if (multiChoiceList == null) {
                    val missingId = rootView.resources.getResourceName(R.id.multiChoiceList)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (toolbar == null) {
                    val missingId = rootView.resources.getResourceName(R.id.toolbar)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                MultiChoiceBinding(
                    rootView as ConstraintLayout,
                    multiChoiceList,
                    toolbar
                )
            }

            // Binds the single-choice screen, which mirrors branch 16 except for the list id and
            // the toolbar class.
            17 -> {
                p1 as View

                val rootView = p1

                val singleChoiceList = ViewLookup.findChild(rootView, R.id.singleChoiceList) as RecyclerView?
                val toolbar = ViewLookup.findChild(rootView, R.id.toolbar) as DoubleIconToolbar?

                if (singleChoiceList == null) {
                    val missingId = rootView.resources.getResourceName(R.id.singleChoiceList)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (toolbar == null) {
                    val missingId = rootView.resources.getResourceName(R.id.toolbar)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                SingleChoiceBinding(
                    rootView as ConstraintLayout,
                    singleChoiceList,
                    toolbar
                )
            }

            // Binds the web view screen, where loader is a SavingView and snackbarContainer is a
            // CoordinatorLayout.
            18 -> {
                p1 as View

                val rootView = p1

                val loader = ViewLookup.findChild(rootView, R.id.loader) as SavingView?
                val snackbarContainer = ViewLookup.findChild(rootView, R.id.snackbarContainer) as CoordinatorLayout?
                val toolbar = ViewLookup.findChild(rootView, R.id.toolbar) as DoubleIconToolbar?
                val webView = ViewLookup.findChild(rootView, R.id.webView) as WebView?

                if (loader == null) {
                    val missingId = rootView.resources.getResourceName(R.id.loader)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (snackbarContainer == null) {
                    val missingId = rootView.resources.getResourceName(R.id.snackbarContainer)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (toolbar == null) {
                    val missingId = rootView.resources.getResourceName(R.id.toolbar)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (webView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.webView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                // All four children are passed after the root, in lookup order.
                WebViewBinding(
                    rootView as ConstraintLayout,
                    loader,
                    snackbarContainer,
                    toolbar,
                    webView
                )
            }

            // Binds the shopping-list edit screen. All seven looked-up views are passed to the
            // binding.
            19 -> {
                p1 as View

                val rootView = p1

                // The input field is an EditTextWithButton; index 27 reads inputText from a view
                // of this class.
                val editTextWithButton = ViewLookup.findChild(rootView, R.id.editTextWithButton) as EditTextWithButton?
                val errorView = ViewLookup.findChild(rootView, R.id.errorView) as ErrorView?
                val listShopping = ViewLookup.findChild(rootView, R.id.listShopping) as RecyclerView?
                val progressBar = ViewLookup.findChild(rootView, R.id.progressBar) as ProgressBar?
                val savingView = ViewLookup.findChild(rootView, R.id.savingView) as SavingView?
                val snackbarContainer = ViewLookup.findChild(rootView, R.id.snackbarContainer) as SnackbarContainerView?
                val toolbar = ViewLookup.findChild(rootView, R.id.toolbar) as DoubleIconToolbar?

                if (editTextWithButton == null) {
                    val missingId = rootView.resources.getResourceName(R.id.editTextWithButton)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (errorView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.errorView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (listShopping == null) {
                    val missingId = rootView.resources.getResourceName(R.id.listShopping)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (progressBar == null) {
                    val missingId = rootView.resources.getResourceName(R.id.progressBar)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (savingView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.savingView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (snackbarContainer == null) {
                    val missingId = rootView.resources.getResourceName(R.id.snackbarContainer)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (toolbar == null) {
                    val missingId = rootView.resources.getResourceName(R.id.toolbar)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                ShoppingEditBinding(
                    rootView as ConstraintLayout,
                    editTextWithButton,
                    errorView,
                    listShopping,
                    progressBar,
                    savingView,
                    snackbarContainer,
                    toolbar
                )
            }

            // Binds the shopping-list root screen with thirteen required ids. header, textLeft and
            // textRight must be present for the checks to pass, and the constructor receives the
            // other ten.
            20 -> {
                p1 as View

                val rootView = p1

                // siue and siueGroup are separate ids with different classes: a
                // SingInUpEncouragementView and the FrameLayout around it.
                val addShoppingListBtn = ViewLookup.findChild(rootView, R.id.addShoppingListBtn) as ImageView?
                val errorView = ViewLookup.findChild(rootView, R.id.errorView) as ErrorView?
                val header = ViewLookup.findChild(rootView, R.id.header) as TextView?
                val listShopping = ViewLookup.findChild(rootView, R.id.listShopping) as RecyclerView?
                val placeholder = ViewLookup.findChild(rootView, R.id.placeholder) as ConstraintLayout?
                val savingView = ViewLookup.findChild(rootView, R.id.savingView) as SavingView?
                val siue = ViewLookup.findChild(rootView, R.id.siue) as SingInUpEncouragementView?
                val siueGroup = ViewLookup.findChild(rootView, R.id.siueGroup) as FrameLayout?
                val snackbarContainer = ViewLookup.findChild(rootView, R.id.snackbarContainer) as SnackbarContainerView?
                val textLeft = ViewLookup.findChild(rootView, R.id.text_left) as TextView?
                val textRight = ViewLookup.findChild(rootView, R.id.text_right) as TextView?
                val toolbar = ViewLookup.findChild(rootView, R.id.toolbar) as DoubleIconToolbar?
                val uiBlocker = ViewLookup.findChild(rootView, R.id.uiBlocker) as View?

                if (addShoppingListBtn == null) {
                    val missingId = rootView.resources.getResourceName(R.id.addShoppingListBtn)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (errorView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.errorView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (header == null) {
                    val missingId = rootView.resources.getResourceName(R.id.header)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (listShopping == null) {
                    val missingId = rootView.resources.getResourceName(R.id.listShopping)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (placeholder == null) {
                    val missingId = rootView.resources.getResourceName(R.id.placeholder)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (savingView == null) {
                    val missingId = rootView.resources.getResourceName(R.id.savingView)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (siue == null) {
                    val missingId = rootView.resources.getResourceName(R.id.siue)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (siueGroup == null) {
                    val missingId = rootView.resources.getResourceName(R.id.siueGroup)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (snackbarContainer == null) {
                    val missingId = rootView.resources.getResourceName(R.id.snackbarContainer)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (textLeft == null) {
                    // The id is text_left in resources while the local is textLeft, so the failure
                    // message uses the resource spelling.
                    val missingId = rootView.resources.getResourceName(R.id.text_left)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (textRight == null) {
                    val missingId = rootView.resources.getResourceName(R.id.text_right)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (toolbar == null) {
                    val missingId = rootView.resources.getResourceName(R.id.toolbar)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                if (uiBlocker == null) {
                    val missingId = rootView.resources.getResourceName(R.id.uiBlocker)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }

                // Arguments follow the lookup order with header, textLeft and textRight skipped.
                ShoppingRootBinding(
                    rootView as ConstraintLayout,
                    addShoppingListBtn,
                    errorView,
                    listShopping,
                    placeholder,
                    savingView,
                    siue,
                    siueGroup,
                    snackbarContainer,
                    toolbar,
                    uiBlocker
                )
            }

            // Checks three ids one at a time, each lookup followed directly by its check, so a
            // missing backgroundImage stops the branch before guideline or logo is looked up.
            21 -> {
                p1 as View

                val rootView = p1

                val backgroundImage = ViewLookup.findChild(rootView, R.id.backgroundImage) as ImageView?

                if (backgroundImage == null) {
                    val missingId = rootView.resources.getResourceName(R.id.backgroundImage)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
                val guideline = ViewLookup.findChild(rootView, R.id.guideline) as Guideline?

                if (guideline == null) {
                    val missingId = rootView.resources.getResourceName(R.id.guideline)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
                val logo = ViewLookup.findChild(rootView, R.id.logo) as ImageView?

                if (logo == null) {
                    val missingId = rootView.resources.getResourceName(R.id.logo)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
                // The root is cast to ConstraintLayout only after all three checks pass. The
                // binding receives the root and the integer argument as written.
                EmptyCookbooksBinding(
                    rootView as ConstraintLayout,
                    1
                )
            }

            // Logs the exception through AppLogger's d method and returns Done.INSTANCE. The
            // exception is not rethrown, so the caller carries on normally.
            22 -> {
                p1 as Exception

                AppLogger.instance.d(p1)

                Done.INSTANCE
            }

            // Adds a dash and a space in front: "flour" becomes "- flour", and an empty string
            // becomes "- ".
            23 -> {
                p1 as String

                "- $p1"
            }

            // Returns the name field of the platform's TextToSpeech.EngineInfo, which holds the
            // engine's package name.
            24 -> {
                p1 as TextToSpeech.EngineInfo

                p1.name
            }

            // Accepts an AssistantIconEvent only to check its type and returns Done.INSTANCE.
            25 -> {
                p1 as AssistantIconEvent

                Done.INSTANCE
            }

            // Sets the Picasso request to centre-crop with top gravity by writing straight to its
            // builder, then returns Done.INSTANCE. Picasso rejects a centre-crop request that has
            // no target size, so a resize must be set on the same request before it is loaded.
            26 -> {
                p1 as RequestCreator

                // Centre-crop anchored to the top edge
                p1.c = true
                // data is the request's builder, so changing it changes the request in place, and
                // nothing has to be returned.
                val builder = p1.data
                // Centre-crop and centre-inside cannot be combined. A request that has already
                // chosen centerInside throws here, before the crop fields are set.
                if (builder.centerInside) {
                    throw IllegalStateException("Center crop can not be used after calling centerInside")
                }
                builder.centerCrop = true
                // With TOP gravity the crop keeps the top edge of the image: when the scaled image
                // is taller than the target, only the bottom is cut off.
                builder.centerCropGravity = Gravity.TOP

                Done.INSTANCE
            }

            // The View is cast again to EditTextWithButton, so any other View class throws
            // ClassCastException. The branch returns that view's inputText.
            27 -> {
                p1 as View

                (p1 as EditTextWithButton).inputText
            }

            // Does the same crop setup as index 26 but with centred gravity, then adds the avatar
            // transformation.
            28 -> {
                p1 as RequestCreator

                // Centred centre-crop followed by the avatar transformation
                p1.c = true
                val builder = p1.data
                if (builder.centerInside) {
                    throw IllegalStateException("Center crop can not be used after calling centerInside")
                }
                builder.centerCrop = true
                // CENTER cuts the overflow equally from both sides. For example, a 200×100 image
                // cropped to a 100×100 target loses 50 px on the left and 50 px on the right.
                builder.centerCropGravity = Gravity.CENTER
                // Picasso runs custom transformations on the bitmap after its own resize and crop,
                // so AvatarTransformation receives the already-cropped square.
                p1.transform(AvatarTransformation())

                Done.INSTANCE
            }

            else -> {
                // Every index outside 0 to 28 lands here. The argument must be an Exception,
                // nothing is logged and Done.INSTANCE is returned, unlike index 22, which logs.
                p1 as Exception

                Done.INSTANCE
            }
        }
    }
}
