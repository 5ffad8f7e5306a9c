/*
 * Runs one of eleven unrelated jobs chosen by kind against target, casting target to the type that
 * kind expects, so a mismatched pair fails with ClassCastException only when invoked. Kinds 0, 4,
 * 6, 8 and 9 trigger a side effect, such as a loading-state call, a listener call or an image
 * reload, and return Unit. Kinds 2, 3, 5 and 7 derive an identifier from a list item, and every
 * last-item entry maps to the string last_item. Kind 1 builds an AppUpdateManager from the
 * activity's application context, and any other kind fetches a view model after two lifecycle
 * checks.
 */
package pl.obsalix.smaker.search.result

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.f0_2
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import holders.ActivityHolder
import app.home.holders.ContentType2
import app.home.holders.HomeItem
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.backend.pojo.shopping.paper.ShoppingGarreLix
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.home.HomeListKind
import pl.obsalix.smaker.ocr.ocrfiles.OcrListAdapter
import pl.obsalix.smaker.profile.MultiSectionAdapter
import pl.obsalix.smaker.search.filters.list.FilterListAdapter
import pl.obsalix.smaker.views.image.SmakerImageView
import home.items.RecipeListItem
import recipes.RecipeListItemType
import app.shopping.ui.ShoppingListItem
import shopping.ShoppingListItemType
import app.tiles.TileItem
import app.tiles.TileType

class SearchResultInvoker : () -> Any? {

    constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }

    /**
     * Fixes kind at 0, so invoke calls t() on the loading state; the view argument is not stored.
     */
    constructor(view: SearchResultView, adapter: LoadingState) {
        this.target = adapter
        this.kind = 0
    }

    val target: Any

    val kind: Int

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as LoadingState).t()
                return Unit
            }

            1 -> {
                val applicationContext = ((target as ActivityHolder).activity as MainActivity).applicationContext
                val appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
                return appUpdateManager
            }

            2 -> {
                // The when is exhaustive over ContentType2, so each type gets a fixed Long id,
                // e.g. Articles gives 4L, and a new enum constant will not compile until it is
                // mapped here.
                val id = when ((target as HomeItem).type) {
                    ContentType2.Latest -> 1L
                    ContentType2.SuggestedTags -> 2L
                    ContentType2.Occasional -> 3L
                    ContentType2.Articles -> 4L
                    ContentType2.ShoppingPapers -> 5L
                    ContentType2.Ad1 -> 6L
                    ContentType2.Ad2 -> 7L
                    ContentType2.Ad3 -> 8L
                    ContentType2.Ad4 -> 9L
                }
                return id
            }

            3 -> {
                val item = target as RecipeListItem
                val key = when (item.type) {
                    // The cast throws if recipe is null or not a RecipePreview; a LastItem needs
                    // no recipe and gets the fixed key instead.
                    RecipeListItemType.RecipeTile -> (item.recipe as RecipePreview).key
                    RecipeListItemType.LastItem -> "last_item"
                }
                return key
            }

            4 -> {
                (target as MultiSectionAdapter).listeners?.onShowMore(HomeListKind.LATEST)
                return Unit
            }

            5 -> {
                val item = target as ShoppingListItem
                val key = when (item.type) {
                    ShoppingListItemType.Content -> (item.paper as ShoppingGarreLix).key
                    ShoppingListItemType.LastItem -> "last_item"
                }
                return key
            }

            6 -> {
                (target as FilterListAdapter).listeners.onAction()
                return Unit
            }

            7 -> {
                val item = target as TileItem
                val localId = when (item.type) {
                    TileType.ContentTile -> (item.content as ContentPreview).localId
                    TileType.LastItem -> "last_item"
                }
                return localId
            }

            8 -> {
                val adapter = target as OcrListAdapter
                // The adapter passes its own showMoreType, so the listener learns which list asked
                // for more.
                adapter.listeners.onShowMore(adapter.showMoreType)
                return Unit
            }

            9 -> {
                (target as SmakerImageView).reload()
                return Unit
            }

            else -> {
                val impl = (target as y1.k).t
                // Both checks run before any provider work: the first throws while impl.b is
                // false, the second once the lifecycle state read from l_2 is DESTROYED.
                if (!impl.b) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if ((impl.l_2 as f0_2).d == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                val provider = fe.c_2.f(impl.c as y1.k, (impl.n as Lazy<*>).value as ViewModelProvider.Factory)
                val modelClass = b2.b_2::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // Uses the key format ViewModelProvider builds by default, so this returns the
                // same instance a plain get(modelClass) would share, then hands back its b field.
                return ((provider.a as pb.q_2).q(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                    modelClass
                ) as b2.b_2).b
            }
        }
    }
}
