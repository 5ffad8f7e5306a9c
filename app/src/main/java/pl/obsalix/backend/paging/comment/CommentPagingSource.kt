/*
 * Loads an article's comments from the backend in pages of five and maps them to domain Comment
 * objects. Posting and deleting first call the API and rethrow the response's cause on failure.
 * Only then do they change the items held in memory.
 */
package pl.obsalix.backend.paging.comment

import app.comment.Comment
import pl.obsalix.backend.api.ApiPagedRequest
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.CommentCallback
import pl.obsalix.backend.api.ItemActionCallback
import pl.obsalix.backend.api.pojo.content.comment.AComment
import pl.obsalix.backend.paging.DefaultPageSource

internal class CommentPagingSource(
        initialPage: Int,
        private val articleId: Long,
        private val api: BackendApi
) :DefaultPageSource<AComment, Comment>(initialPage, 5) {

	override suspend fun resolveItems(
			list: ArrayList<AComment>
	): List<Comment> =
			list.map { it.toDomain() }

	override suspend fun loadRange(start: Int, size: Int): Any =
			api.executeRequest(
					ApiPagedRequest<Any>(
							api,
							articleId,
							start,
							size,
							3
					)
			)

	/**
	 * A non-null lastId replaces that item with the response, while a null one prepends the new
	 * comment.
	 */
	suspend fun postComment(message: String, attachmentCategories: List<String>?, lastId: Long?) {
		api.executeRequest(CommentCallback(api, articleId, message, attachmentCategories, lastId)).let {
			// The cast is unchecked, so a result that is not an ApiResponse fails here with
			// ClassCastException.
			val response = it as ApiResponse<AComment>
			if (!response.isSuccess())
				throw response.cause!!
			if (lastId != null) {
				replaceItem(
						{ it.id == lastId },
						{ response.obj!!.toDomain() }
				)
			}
			else with(
					response.obj!!.toDomain()
			) {
				prependItem(this)
			}
		}
	}

	/**
	 * The cached item is replaced only after the API reports success.
	 */
	suspend fun deleteComment(id: Long) {
		api.executeRequest(ItemActionCallback(6, id, api)).let{ x ->
			(x as ApiResponse<*>).let {
				if (!it.isSuccess()) throw it.cause!!
				else replaceItem(
						{ it.id == id },
						{ it.copy(isILikeIt = !it.isILikeIt, likesCount = it.likesCount + if (it.isILikeIt) -1 else 1) }
				)
			}
		}
	}
}
