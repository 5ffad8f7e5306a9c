/*
 * The response of one paged request: a PagingPage of raw items R, or the failure cause.
 */
package pl.obsalix.backend.api

import pl.obsalix.backend.paging.PagingPage

typealias PageResult<R> = ApiResponse<out PagingPage<R>>
