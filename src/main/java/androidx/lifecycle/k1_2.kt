/*
 * Builds a single function object that holds a case number, a receiver and an argument, and runs
 * one of several unrelated callbacks when called with one more value: backend request builders
 * (17 to 19), the assistant toolbar icon (24), the content preview sheet options (26) and the
 * cookbook content and edit screens' paging load-state listeners (27, and the final branch). The
 * case number picks the branch, and the branch casts the receiver, argument and call value to the
 * types it needs. A value of the wrong type fails with a ClassCastException.
 */
package androidx.lifecycle

import androidx.core.content.ContextCompat
import assistant.AssistantManager
import logging.AppLogger
import auth.SignInRequest
import auth.SignUpRequest
import com.google.firebase.perf.metrics.Trace
import app.common.ProviderBase
import databinding.ContentSheetBinding
import app.binding.CookBookContentBinding
import app.binding.CookBookEditBinding
import app.binding.SheetErrorBinding
import app.dispatch.ClickAction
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
import pl.obsalix.backend.pojo.content.recipe.create.RecipeInformation
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.backend.store.shopping.DShoppingList
import pl.obsalix.backend.store.shopping.ShoppingListRepository
import pl.obsalix.rodo.RodoConsent
import pl.obsalix.smaker.DynamicLinkHandler
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.accountlogin.ConnectorsFragment
import pl.obsalix.smaker.articles.RetryAction
import pl.obsalix.smaker.bottomsheet.BottomSheetController
import pl.obsalix.smaker.bottomsheet.content.OptionClickListener
import pl.obsalix.smaker.cookbooks.content.CookBookContentAdapter
import pl.obsalix.smaker.cookbooks.content.CookBookContentFragment
import pl.obsalix.smaker.cookbooks.edit.CookBookEditAdapter
import pl.obsalix.smaker.cookbooks.edit.CookBookEditFragment
import pl.obsalix.smaker.reader.slider.AssistantEvent
import pl.obsalix.smaker.reader.slider.ContentsSliderFragment
import pl.obsalix.smaker.recipe.add.ingredients.AddRecipeIngredientsView
import pl.obsalix.smaker.utils.ViewUtils
import pl.obsalix.smaker.views.EditTextWithButton
import app.preview.PreviewBottomSheet
import app.voice.SpeechReader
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
            0 -> {
                (receiver as o0_2).l((argument as (Any?) -> Any?).invoke(arg))
                return Unit
            }

            1 -> {
                val job: kotlinx.coroutines.p1_2 = receiver as kotlinx.coroutines.x1_2
                val channel = argument as kotlinx.coroutines.channels.t_2
                val state = arg as androidx.work.impl.constraints.c_2
                // On the receiver, f is called with null before the state value is handed to the
                // channel's g. This order is kept on every call.
                job.f(null)
                (channel as kotlinx.coroutines.channels.s).g(state)
                return Unit
            }

            // Cases 2 to 6, 8 and 10 have the same shape. The receiver's b field gets its c called
            // with the connection and the captured entity, and only the receiver and entity types
            // differ.
            2 -> {
                val dao = receiver as f3.c_2
                val entity = argument as f3.a_2
                val connection = arg as m2.a_2
                dao.b.c(connection, entity)
                return Unit
            }

            3 -> {
                val dao = receiver as f3.e_2
                val entity = argument as f3.d_2
                val connection = arg as m2.a_2
                dao.b.c(connection, entity)
                return Unit
            }

            4 -> {
                val dao = receiver as f3.i_2
                val entity = argument as f3.g_2
                val connection = arg as m2.a_2
                dao.b.c(connection, entity)
                return Unit
            }

            5 -> {
                val dao = receiver as f3.l
                val entity = argument as f3.k
                val connection = arg as m2.a_2
                dao.b.c(connection, entity)
                return Unit
            }

            6 -> {
                val dao = receiver as f3.n_2
                val entity = argument as f3.m_2
                val connection = arg as m2.a_2
                dao.b.c(connection, entity)
                return Unit
            }

            7 -> {
                val state = receiver as androidx.work.n0_2
                val workSpecId = argument as String
                val connection = arg as m2.a_2
                // The state goes into the first placeholder and the id into the second. If the id
                // matches no row, the count read below is 0.
                val statement = connection.G0("UPDATE workspec SET state=? WHERE id=?")
                val changedRows: Int
                try {
                    // z4.m_2.y turns the state into an Int, which is widened to a Long for the
                    // numeric bind. Placeholder indices start at 1.
                    statement.b(1, z4.m_2.y(state).toLong())
                    statement.C(2, workSpecId)
                    statement.y0()
                    // The changed-row count is read from the connection after the statement runs
                    // and before the finally block closes it.
                    changedRows = androidx.room.util.a_2.g(connection)
                } finally {
                    statement.close()
                }
                return changedRows
            }

            8 -> {
                val dao = receiver as f3.u_2
                val entity = argument as f3.p_2
                val connection = arg as m2.a_2
                dao.b.c(connection, entity)
                return Unit
            }

            9 -> {
                val output = receiver as androidx.work.i_2
                val workSpecId = argument as String
                val connection = arg as m2.a_2
                // This works like case 7, but the output value is converted by b5.j_2.x and bound
                // with c. The changed-row count is not read, so the caller always gets Unit.
                val statement = connection.G0("UPDATE workspec SET output=? WHERE id=?")
                try {
                    statement.c(1, b5.j_2.x(output))
                    statement.C(2, workSpecId)
                    statement.y0()
                } finally {
                    statement.close()
                }
                return Unit
            }

            10 -> {
                val dao = receiver as f3.w_2
                val entity = argument as f3.v_2
                val connection = arg as m2.a_2
                dao.b.c(connection, entity)
                return Unit
            }

            11 -> {
                val fragment = receiver as ConnectorsFragment
                val provider = argument as ProviderBase
                val exception = arg as Exception
                fragment.onConnectorError(provider, exception)
                return Unit
            }

            12 -> {
                // The new section comes from the argument's group view. The call value must still
                // be an IngredientsGroupView, or the cast throws.
                val view = receiver as AddRecipeIngredientsView
                val groupView = argument as IngredientsGroupView
                arg as IngredientsGroupView
                view.addIngredientsSection(groupView.ingredientsSection)
                return Unit
            }

            13 -> {
                val group: ViewGroup = receiver as LinearLayout
                val view = argument as AddRecipeIngredientsView
                val button = arg as EditTextWithButton
                // The row is removed first, so childCount already reflects the removal. For
                // example, with two rows, removing one leaves a count of 1, which disables the
                // survivor's button.
                group.removeView(button)
                // The last remaining row cannot be removed
                if (group.childCount == 1) {
                    (group.getChildAt(0) as EditTextWithButton).setRemoveButtonEnabled(false)
                }
                // The view is notified after every removal, including the one that disables the
                // last button.
                view.notifyIngredientsChanged()
                return Unit
            }

            14 -> {
                // The cache, editor and exception are passed straight to the Editor's static a,
                // and its result is returned unchanged.
                return DiskLruCache.Editor.a(receiver as DiskLruCache, argument as DiskLruCache.Editor, arg as IOException)
            }

            15 -> {
                val api = receiver as BackendApi
                val recipeFilter = argument as RecipeFilter
                val sessionId = arg as String
                val service = api.service
                // Each backend case builds headers from the session id passed at call time, so one
                // captured request can be sent under different sessions.
                val headers = api.headers(sessionId)
                // If toQuery returns null, the !! throws a NullPointerException before any request
                // is built.
                val query = recipeFilter.toQuery()!!
                return service.getFiltered(headers, query)
            }

            16 -> {
                val api = receiver as BackendApi
                val information = argument as RecipeInformation
                val sessionId = arg as String
                return api.service.sendRecipe(api.headers(sessionId), Helpers.toRecipeOutput(information))
            }

            17 -> {
                val api = receiver as BackendApi
                val information = argument as BasicRecipeInformation
                val sessionId = arg as String
                val service = api.service
                val headers = api.buildHeaders(sessionId)
                // The ingredient groups and preparation steps are copied into their request types
                // in their original order. Only the group's name and ingredients, and the step's
                // number and description, are carried over.
                return service.addBasicRecipe(
                    headers,
                    ABasicRecipeInformation(
                        information.title,
                        information.description,
                        information.portions,
                        information.difficulty,
                        information.preparationTime,
                        information.image,
                        information.ingredientsGroups.map { AIngredientsGroup(it.name, it.ingredients) },
                        information.preparationSteps.map { APreparationStep(it.number, it.description) }
                    )
                )
            }

            18 -> {
                val api = receiver as BackendApi
                val request = argument as SignUpRequest
                val sessionId = arg as String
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
                val sessionId = arg as String
                val service = api.service
                val headers = api.buildHeaders(sessionId)
                return service.signIn(headers, ASignInData(request.email, request.password, request.firebaseToken, request.recaptchaToken))
            }

            24 -> {
                val manager = receiver as AssistantManager
                val destination = argument as Destination
                val action = arg as AssistantIconEvent
                AppLogger.log("action %s", action)
                val workController = manager.workController as androidx.work.impl.b0_2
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
                            fragment.viewModel.onEvent(AssistantEvent(true))
                        }
                        manager.start(destination)
                    } else {
                        workController.stop()
                        manager.setActive(false)
                    }
                } else {
                    AppLogger.log("assistant showPermissionDialogToUser")
                    (workController.b as SpeechReader).showPermissionDialog()
                }
                return Unit
            }

            25 -> {
                val controller = receiver as BottomSheetController
                val function = argument as () -> Any?
                val errorBinding = arg as SheetErrorBinding
                // The retry button is bound on every call, so a rebuilt error view always gets the
                // controller and the captured function.
                errorBinding.retryButton.setOnClickListener(ClickListener(12, controller, function))
                return Unit
            }

            26 -> {
                val sheet = receiver as PreviewBottomSheet
                val listener = argument as androidx.room.g_2
                val binding = arg as ContentSheetBinding
                // The three options share one listener class. The trailing index, 0, 1 or 2, tells
                // them apart.
                binding.shareOption.setOnClickListener(OptionClickListener(sheet, listener, 0))
                val shoppingListOption = binding.shoppingListOption
                val preview = sheet.contentPreview as ContentPreview?
                shoppingListOption.setVisibility(if (preview is RecipePreview && !preview.noIngredients) 0 else 8)
                shoppingListOption.setOnClickListener(OptionClickListener(sheet, listener, 1))
                val cookbookOption = binding.cookbookOption
                cookbookOption.setVisibility(if (sheet.shouldShowBottomSheet()) 0 else 8)
                cookbookOption.setOnClickListener(OptionClickListener(sheet, listener, 2))
                // Each divider uses the same condition as its option, so a divider never shows
                // without its option.
                binding.shoppingListDivider.setVisibility(if (preview is RecipePreview && !preview.noIngredients) 0 else 8)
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
                        (fragment.binding!! as CookBookContentBinding).errorView.show(exception.cause!!, ClickAction(14, fragment, adapter))
                    } else {
                        ViewUtils.showErrorSnackbar((fragment.binding!! as CookBookContentBinding).coordinator, fragment.requireContext(),
                                exception.cause!!, RetryAction(adapter, 5))
                    }
                } else if (appendState is androidx.paging.LoadState.NotLoading && appendState.endOfPaginationReached) {
                    (fragment.binding!! as CookBookContentBinding).errorView.hide()
                }
                return Unit
            }

            28 -> {
                val fragment = receiver as CookBookContentFragment
                val action = argument as ClickAction
                val errorBinding = arg as SheetErrorBinding
                // This mirrors case 25 for the cookbook content screen, with the fragment and a
                // prebuilt ClickAction wired to the retry button.
                errorBinding.retryButton.setOnClickListener(ClickListener(16, fragment, action))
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
                        (fragment.binding!! as CookBookEditBinding).errorView.show(exception.cause!!, ClickAction(16, fragment, adapter))
                    } else {
                        ViewUtils.showErrorSnackbar((fragment.binding!! as CookBookEditBinding).coordinatorLayout, fragment.requireContext(),
                                exception.cause!!, RetryAction(adapter, 7))
                    }
                }
                return Unit
            }
        }
    }
}
