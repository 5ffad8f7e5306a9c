/*
 * Builds a single function object that holds a case number, a receiver and an argument, and runs
 * one of several unrelated callbacks when called with one more value: backend request builders
 * (17 to 19, 21), the dynamic link handler's launch (23), the assistant toolbar icon (24), the content
 * preview sheet options (26) and the cookbook content and edit screens' paging load-state
 * listeners (27, and the final branch). The case number picks the branch, and the branch casts
 * the receiver, argument and call value to the types it needs. A value of the wrong type fails
 * with a ClassCastException.
 */
package androidx.lifecycle

import androidx.core.content.ContextCompat
import app.deeplink.DynamicLinkData2
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.launch
import pl.obsalix.smaker.DynamicLinkHandler
import assistant.AssistantManager
import logging.AppLogger
import auth.SignInRequest
import auth.SignUpRequest
import databinding.ContentSheetBinding
import app.binding.CookBookContentBinding
import app.binding.CookBookEditBinding
import assistant.AssistantIconEvent
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.pojo.account.ASignInData
import pl.obsalix.backend.api.pojo.account.ASignUpData
import pl.obsalix.backend.api.pojo.content.AIngredientsGroup
import pl.obsalix.backend.api.pojo.content.APreparationStep
import pl.obsalix.backend.api.pojo.content.recipe.create.ABasicRecipeInformation
import pl.obsalix.backend.api.pojo.cookbook.ALocalCookbookUpload
import pl.obsalix.backend.paging.SmakerPagingException
import pl.obsalix.backend.pojo.content.recipe.create.BasicRecipeInformation
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.rodo.RodoConsent
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.bottomsheet.content.ContentActionClickListener
import pl.obsalix.smaker.cookbooks.content.CookBookContentAdapter
import pl.obsalix.smaker.cookbooks.content.CookBookContentFragment
import pl.obsalix.smaker.cookbooks.edit.CookBookEditAdapter
import pl.obsalix.smaker.cookbooks.edit.CookBookEditFragment
import pl.obsalix.smaker.reader.slider.AssistantScrollEnableChange
import pl.obsalix.smaker.reader.slider.ContentsSliderFragment
import pl.obsalix.smaker.reader.slider.ContentsSliderViewModel
import pl.obsalix.smaker.utils.showErrorSnackbar
import app.preview.PreviewBottomSheet
import assistant2.Destination
import assistant2.VoiceState

// Runs one of several callbacks, chosen by caseIndex, on the captured receiver and argument.
class k1_2(val caseIndex: Int, val receiver: Any?, val argument: Any?) : (Any?) -> Any? {
    /**
     * Each branch casts all three values before using any of them. So a mismatch between the case
     * number and the captured objects fails before any side effect runs.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            17 -> {
                val api = receiver as BackendApi
                val information = argument as BasicRecipeInformation
                val sessionId = arg as String?
                val service = api.service
                val headers = api.buildHeaders(sessionId)
                // The ingredient groups and preparation steps are copied into their request types
                // in their original order. Only the group's name and ingredients, and the step's
                // description and image id, are carried over.
                return service.addBasicRecipe(
                    headers,
                    ABasicRecipeInformation(
                        information.title,
                        information.imageId,
                        information.cookingTime,
                        information.servingsCount,
                        information.categoryId,
                        information.description,
                        information.ingredientsGroups.map { AIngredientsGroup(it.name, it.ingredients) },
                        information.preparationSteps.map { APreparationStep(it.description, it.imageId) }
                    )
                )
            }

            18 -> {
                val api = receiver as BackendApi
                val request = argument as SignUpRequest
                val sessionId = arg as String?
                return api.service.signUp(
                    api.buildHeaders(sessionId),
                    ASignUpData(
                        request.email,
                        request.password,
                        request.firebaseUid,
                        request.username,
                        request.recaptchaToken,
                        request.newslettersAgreement,
                        request.adsInNewslettersAgreement
                    )
                )
            }

            19 -> {
                val api = receiver as BackendApi
                val request = argument as SignInRequest
                val sessionId = arg as String?
                val service = api.service
                val headers = api.buildHeaders(sessionId)
                return service.signIn(headers, ASignInData(request.email, request.password, request.firebaseToken, request.recaptchaToken))
            }

            21 -> {
                val api = receiver as BackendApi
                val cookbooks = argument as ArrayList<Long>
                val sessionId = arg as String?
                // The captured list is wrapped as it is, with no filtering or copying in this
                // branch.
                return api.service.uploadLocalCookbooks(api.buildHeaders(sessionId), ALocalCookbookUpload(cookbooks))
            }

            23 -> {
                val trace = receiver as Trace
                val activity = argument as MainActivity
                val linkData = arg as DynamicLinkData2
                // The trace is stopped before the link handler is launched, so the handler's own
                // work is not timed.
                trace.stop()
                // The handler runs as a coroutine in the activity's lifecycle scope, with the
                // activity and link data passed to it.
                activity.lifecycleScope.launch(block = DynamicLinkHandler(activity, linkData))
                return Unit
            }

            24 -> {
                val manager = receiver as AssistantManager
                val destination = argument as Destination
                val action = arg as AssistantIconEvent
                AppLogger.log("action %s", action)
                val workController = manager.workController
                // Both rodo consent and the RECORD_AUDIO permission are needed.
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when the permission is
                // held. If either check fails, the else branch shows the permission dialog instead
                // of starting.
                if (RodoConsent.isGranted() && ContextCompat.checkSelfPermission(manager.activityHolder as MainActivity,
                        "android.permission.RECORD_AUDIO") == 0) {
                    val state = manager.assistantState
                    // The icon works as a toggle. When the assistant is idle it starts, and when
                    // it is already speaking or listening it is stopped and marked inactive.
                    if (state != VoiceState.SPEAKING && state != VoiceState.LISTENING) {
                        val fragment = manager.contentsSliderFragment as ContentsSliderFragment?
                        if (fragment != null) {
                            (fragment.getViewModel() as ContentsSliderViewModel).handleAction(AssistantScrollEnableChange(true))
                        }
                        manager.start(destination)
                    } else {
                        workController.stop()
                    }
                } else {
                    AppLogger.log("assistant showPermissionDialogToUser")
                    workController.assistant.showPermissionsBottomDialog()
                }
                return Unit
            }

            26 -> {
                val sheet = receiver as PreviewBottomSheet
                val listener = argument as (Any?) -> Any?
                val binding = arg as ContentSheetBinding
                // The three options share one listener class. The trailing index, 0, 1 or 2, tells
                // them apart.
                binding.shareOption.setOnClickListener(ContentActionClickListener(sheet, listener, 0))
                val shoppingListOption = binding.shoppingListOption
                val preview = sheet.contentPreview as ContentPreview?
                shoppingListOption.setVisibility(if (preview is RecipePreview && !preview.isNonRecipe) 0 else 8)
                shoppingListOption.setOnClickListener(ContentActionClickListener(sheet, listener, 1))
                val cookbookOption = binding.cookbookOption
                cookbookOption.setVisibility(if (sheet.shouldShowBottomSheet()) 0 else 8)
                cookbookOption.setOnClickListener(ContentActionClickListener(sheet, listener, 2))
                // Each divider uses the same condition as its option, so a divider never shows
                // without its option.
                binding.shoppingListDivider.setVisibility(if (preview is RecipePreview && !preview.isNonRecipe) 0 else 8)
                binding.cookbookDivider.setVisibility(if (sheet.shouldShowBottomSheet()) 0 else 8)
                return Unit
            }

            27 -> {
                val fragment = receiver as CookBookContentFragment
                val adapter = argument as CookBookContentAdapter
                val loadStates = arg as androidx.paging.CombinedLoadStates
                // Only the source append state is checked here.
                val appendState = loadStates.source.append
                // When the append state is an error, it must be a SmakerPagingException, or the
                // cast throws. Its cause must not be null.
                if (appendState is androidx.paging.LoadState.Error) {
                    val exception = appendState.error as SmakerPagingException
                    // A fatal error replaces the content with the error view and a retry action. A
                    // non-fatal one keeps the content and shows a snackbar whose retry goes to the
                    // adapter.
                    if (exception.isFirstPack()) {
                        (fragment.binding!! as CookBookContentBinding).errorView.showError(exception.cause!!) { adapter.refresh() }
                    } else {
                        showErrorSnackbar((fragment.binding!! as CookBookContentBinding).coordinator, fragment.requireContext(),
                                exception.cause!!) { adapter.retry() }
                    }
                } else if (appendState is androidx.paging.LoadState.NotLoading && appendState.endOfPaginationReached) {
                    (fragment.binding!! as CookBookContentBinding).errorView.reset()
                }
                return Unit
            }

            else -> {
                // This handles the edit screen the way case 27 handles the content screen, using
                // the edit binding and different action codes. It has no branch that hides the
                // error view.
                val fragment = receiver as CookBookEditFragment
                val adapter = argument as CookBookEditAdapter
                val loadStates = arg as androidx.paging.CombinedLoadStates
                val appendState = loadStates.source.append
                if (appendState is androidx.paging.LoadState.Error) {
                    val exception = appendState.error as SmakerPagingException
                    if (exception.isFirstPack()) {
                        (fragment.binding!! as CookBookEditBinding).errorView.showError(exception.cause!!) { adapter.refresh() }
                    } else {
                        showErrorSnackbar((fragment.binding!! as CookBookEditBinding).coordinatorLayout, fragment.requireContext(),
                                exception.cause!!) { adapter.retry() }
                    }
                }
                return Unit
            }
        }
    }
}
