/*
 * The backend as the app joins it at its start (SmakerApplication initializes SmakerService)
 * against the stand-in server: a wrong password is refused, signing in with a password opens a
 * session, an authorized call then gets a cookbook as the server holds it, and the user's recipes
 * page in from the server's first page. (SessionTest covers an expired session.)
 */
package pl.obsalix.backend

import androidx.paging.PagingSource
import auth.SignInRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.smaker.AppHost

@RunWith(RobolectricTestRunner::class)
class BackendTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = AppHost.server()
    }

    @Test
    fun signInThenAnAuthorizedCall() = runBlocking {
        val refused = SmakerService.myAccount.signIn(SignInRequest("ania", "zle-haslo", null, "stand-in:login"))
        assertFalse(refused.isSuccess)
        assertNotNull(refused.cause)
        assertFalse(SmakerService.isUserSignedIn())

        val response = SmakerService.myAccount.signIn(SignInRequest("ania@example.com", "haslo123", null, "stand-in:login"))
        assertTrue(response.cause.toString(), response.isSuccess)
        assertTrue(SmakerService.isUserSignedIn())
        assertEquals(1L, SmakerService.myAccount.getUserId())

        val cookbook = SmakerService.fetchCookbook(401)
        assertTrue(cookbook.cause.toString(), cookbook.isSuccess)
        assertEquals("Obiady", cookbook.obj!!.title)

        // paging keys: the first page (key null) is the server's page 1; a short page ends the list
        val recipes = SmakerService.createPagingSource(SmakerService.getUserRecipesDatabase(null))
            .load(PagingSource.LoadParams.Refresh(null, 30, false)) as PagingSource.LoadResult.Page
        assertEquals(setOf("Sałatka z pomidorów i ogórków", "Jajecznica ze szczypiorkiem"),
            recipes.data.map { (it as RecipePreview).title }.toSet())
        assertNull(recipes.prevKey)
        assertNull(recipes.nextKey)
    }
}
