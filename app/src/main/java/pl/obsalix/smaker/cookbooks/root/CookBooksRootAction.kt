/*
 * Runs one of several fragment-bound actions chosen by defaultArg, as a no-argument function so it
 * fits wherever a () -> Any is expected, including a Pager source factory. Codes 0 and 1 pass a
 * COOKBOOKS referer to the sign-in and sign-up actions, and any other code builds a cookbook page
 * source. Only that last branch returns a real value; the others end at Unit.
 */
package pl.obsalix.smaker.cookbooks.root

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import java.io.Serializable
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.inmemory.database.InMemoryDatabase
import pl.obsalix.backend.pojo.database.ItemsDatabase
import pl.obsalix.smaker.ActionGlobalSignInFragment
import pl.obsalix.smaker.R
import pl.obsalix.smaker.accountlogin.Referer
import pl.obsalix.smaker.navigation.Page

internal class CookBooksRootAction(
    private val fragment: CookBooksRootFragment,
    private val defaultArg: Int
): () -> Any {
    override fun invoke(): Any {
        when(defaultArg){
            0 -> fragment.findNavController()
                .navigate(
                    ActionGlobalSignInFragment(
                        Referer(Page.COOKBOOKS)
                    )
                )
            1 -> {
                val navController = fragment.findNavController()
                val referer = Referer(Page.COOKBOOKS)
                val bundle = Bundle()
                when {
                    // Parcelable is tested first, so a Referer implementing both is stored as
                    // Parcelable; implementing neither throws before any navigation happens.
                    Parcelable::class.java.isAssignableFrom(Referer::class.java) -> bundle.putParcelable("referer", referer as Parcelable)
                    Serializable::class.java.isAssignableFrom(Referer::class.java) -> bundle.putSerializable("referer", referer as Serializable)
                    else -> throw UnsupportedOperationException(
                        (Referer::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                    )
                }
                navController.navigate(R.id.action_global_signUpFragment, bundle)
            }
            else -> {
                // Signed-in users page through their own cookbooks, others through the shared source
                val pagingSource: ItemsDatabase = if (SmakerService.isUserSignedIn())
                    // This path needs getUserId() to be non-null, or !! throws
                    // NullPointerException.
                    ItemsDatabase(InMemoryDatabase.resolvePage(SmakerService.databases.cookbookTitles, SmakerService.myAccount.getUserId()!!, null))
                else
                    ItemsDatabase(InMemoryDatabase.resolvePage(SmakerService.databases.searchFacets, Unit, null))

                // Every source built here is reported to the view model before being returned.
                fragment.viewModel.onIntent(DatabaseUpdate(pagingSource))
                return SmakerService.createPagingSource(pagingSource)
            }
        }
        return Unit
    }

}
