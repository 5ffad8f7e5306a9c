/*
 * Builds a single function object that holds a case number, a receiver and an argument, and runs
 * one of thirty unrelated callbacks when called with one more value. The case number picks the
 * branch, and the branch casts the receiver, argument and call value to the types it needs. A
 * value of the wrong type fails with a ClassCastException. Branches either return Unit or pass
 * back the result of the call they wrap, such as a changed-row count or a backend service call.
 * Any case number from 29 up, and any negative one, falls to the final branch.
 */
package androidx.lifecycle

import android.view.ViewGroup
import android.widget.LinearLayout
import assistant.AssistantManager
import auth.SignInRequest
import auth.SignUpRequest
import com.google.firebase.perf.metrics.Trace
import app.common.ProviderBase
import databinding.ContentSheetBinding
import app.binding.CookBookContentBinding
import app.binding.CookBookEditBinding
import app.binding.SheetErrorBinding
import app.dispatch.ClickAction
import events.AssistantIconEvent
import app.recipe.filter.RecipeFilter
import app.views.IngredientsGroupView
import java.io.IOException
import kotlin.jvm.internal.Ref
import app.deeplink.DynamicLinkData2
import listeners.ClickListener
import app.helpers.Helpers
import okhttp3.internal.cache.DiskLruCache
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
                val headers = api.headers(sessionId)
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
                    api.headers(sessionId),
                    ASignUpData(
                        request.email,
                        request.password,
                        request.nick,
                        request.firstName,
                        request.lastName,
                        request.regulationsAccepted,
                        request.marketingAccepted
                    )
                )
            }

            19 -> {
                val api = receiver as BackendApi
                val request = argument as SignInRequest
                val sessionId = arg as String
                val service = api.service
                val headers = api.headers(sessionId)
                return service.signIn(headers, ASignInData(request.login, request.password, request.rememberMe, request.captcha))
            }

            20 -> {
                val api = receiver as BackendApi
                val cookbook = argument as Cookbook
                val sessionId = arg as String
                // Only the cookbook's id is sent, not the rest of the object.
                return api.service.sendCookbook(api.headers(sessionId), cookbook.id)
            }

            21 -> {
                val api = receiver as BackendApi
                val cookbooks = argument as ArrayList<*>
                val sessionId = arg as String
                // The captured list is wrapped as it is, with no filtering or copying in this
                // branch.
                return api.service.uploadLocalCookbooks(api.headers(sessionId), ALocalCookbookUpload(cookbooks))
            }

            22 -> {
                val removedIds = receiver as Ref.ObjectRef<Any?>
                val repository = argument as ShoppingListRepository
                val toRemove = arg as Set<DShoppingList>
                // The ids of the lists being deleted are stored in the shared Ref before the
                // delete. The enclosing code can then read them after this callback returns, even
                // if the delete throws.
                removedIds.element = kotlin.collections.k.q0(toRemove.map { it.id })
                repository.dao.delete(toRemove)
                return Unit
            }

            23 -> {
                val trace = receiver as Trace
                val activity = argument as MainActivity
                val linkData = arg as DynamicLinkData2
                // The trace is stopped before the link handler is launched, so the handler's own
                // work is not timed.
                trace.stop()
                // The handler runs as a coroutine in the scope that e1_2.f gets from the activity,
                // with the activity and link data passed to it.
                kotlinx.coroutines.g0_2.v(e1_2.f(activity), null, null, DynamicLinkHandler(activity, linkData, null), 3)
                return Unit
            }

            24 -> {
                val manager = receiver as AssistantManager
                val destination = argument as Destination
                val action = arg as AssistantIconEvent
                val logger = an.b_2.a
                logger.a("action %s", action)
                val workController = manager.workController as androidx.work.impl.b0_2
                // Both rodo consent and the RECORD_AUDIO permission are needed.
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when the permission is
                // held. If either check fails, the else branch shows the permission dialog instead
                // of starting.
                if (RodoConsent.isGranted() && j0.b_2.checkSelfPermission(manager.activityHolder as MainActivity,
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
                    logger.a("assistant showPermissionDialogToUser")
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
                val loadStates = arg as androidx.paging.c0_2
                // Only the append state, reached through d.c, is checked here.
                val appendState = loadStates.d.c
                // When the append state is a c1_2, its b must be a SmakerPagingException, or the
                // cast throws. Its cause must not be null.
                if (appendState is androidx.paging.c1_2) {
                    val exception = appendState.b as SmakerPagingException
                    // A fatal error replaces the content with the error view and a retry action. A
                    // non-fatal one keeps the content and shows a snackbar whose retry goes to the
                    // adapter.
                    if (exception.isFatal()) {
                        (fragment.binding!! as CookBookContentBinding).errorView.show(exception.cause!!, ClickAction(14, fragment, adapter))
                    } else {
                        ViewUtils.showErrorSnackbar((fragment.binding!! as CookBookContentBinding).coordinator, fragment.requireContext(),
                                exception.cause!!, RetryAction(adapter, 5))
                    }
                } else if (appendState is androidx.paging.e1_2 && appendState.a) {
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
                val loadStates = arg as androidx.paging.c0_2
                val appendState = loadStates.d.c
                if (appendState is androidx.paging.c1_2) {
                    val exception = appendState.b as SmakerPagingException
                    if (exception.isFatal()) {
                        (fragment.binding!! as CookBookEditBinding).errorView.show(exception.cause!!, ClickAction(16, fragment, adapter))
                    } else {
                        ViewUtils.showErrorSnackbar((fragment.binding!! as CookBookEditBinding).coordinator, fragment.requireContext(),
                                exception.cause!!, RetryAction(adapter, 7))
                    }
                }
                return Unit
            }
        }
    }
}
