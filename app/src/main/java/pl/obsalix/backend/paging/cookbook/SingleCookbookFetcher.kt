/*
 * Sends one cookbook update to the backend and runs the caller's save step only when the update is
 * accepted.
 */
package pl.obsalix.backend.paging.cookbook

import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.pojo.cookbook.Cookbook

class SingleCookbookFetcher {

    suspend fun fetchOne(cookbookId: Long, api: BackendApi, cookbooks: List<Cookbook>, saveLambda: suspend () -> Unit) {
        // An empty list or one with two cookbooks throws IllegalArgumentException before any
        // request is made.
        require(cookbooks.size == 1) { "Exactly one cookbook is allowed" }
        val response = api.updateCookbook(cookbooks.single(), cookbookId)
        // Not-found is accepted like success. Any other failure throws its cause, and saveLambda
        // never runs.
        if (!response.isSuccess && !response.isNotFound) {
            throw response.cause!!
        }
        saveLambda()
    }
}
