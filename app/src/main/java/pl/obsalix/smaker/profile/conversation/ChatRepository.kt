/*
 * Chat calls of the conversation screens: pages of chats and messages, creating chats, sending a
 * message, deleting and blocking a chat, and the user search for receivers. Every call goes
 * through BackendApi.executeRequest, which adds the signed-in user's token and runs the pojos'
 * cancel() on the replies.
 */
package pl.obsalix.smaker.profile.conversation

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.Flow
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.pojo.chat.AChatMessageCreate
import pl.obsalix.backend.api.pojo.chat.AChatsCreate
import pl.obsalix.backend.pojo.chat.Chat
import pl.obsalix.backend.pojo.chat.Message
import pl.obsalix.backend.pojo.user.User

object ChatRepository {
    private const val PAGE_SIZE = 20

    private val api get() = SmakerService.api

    /** Chats whose partner name matches query (all chats for an empty query), newest first. */
    fun chatPages(query: String): Flow<PagingData<Chat>> =
        Pager(PagingConfig(PAGE_SIZE)) { ChatPagingSource(query) }.flow

    /** Messages of one chat, newest first. */
    fun messagePages(chatId: Long): Flow<PagingData<Message>> =
        Pager(PagingConfig(PAGE_SIZE)) { MessagePagingSource(chatId) }.flow

    /** Sends message to every user in a new or existing chat; the reply lists those chats. */
    suspend fun createChats(userIds: List<Long>, message: String): ApiResponse<List<Chat>> {
        val response = api.executeRequest { api.primaryApi.createChats(api.buildHeaders(it), AChatsCreate(userIds, message)) }
        return ApiResponse(response.data?.chats?.map { it.toChat() }, response.cause)
    }

    suspend fun sendMessage(chatId: Long, message: String): ApiResponse<Unit> =
        api.executeRequest { api.primaryApi.sendChatMessage(api.buildHeaders(it), chatId, AChatMessageCreate(message)) }

    suspend fun deleteChat(chatId: Long): ApiResponse<Unit> =
        api.executeRequest { api.primaryApi.deleteChat(api.buildHeaders(it), chatId) }

    suspend fun blockChat(chatId: Long): ApiResponse<Unit> =
        api.executeRequest { api.primaryApi.blockChat(api.buildHeaders(it), chatId) }

    /** Users whose name matches query, at most 20. */
    suspend fun searchUsers(query: String): ApiResponse<List<User>> {
        val response = api.executeRequest { api.primaryApi.queryList(api.buildHeaders(it), query, PAGE_SIZE) }
        return ApiResponse(response.data?.users, response.cause)
    }

    private class ChatPagingSource(private val query: String) : PagingSource<Int, Chat>() {
        override fun getRefreshKey(state: PagingState<Int, Chat>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Chat> {
            val offset = params.key ?: 0
            val response = api.executeRequest { api.primaryApi.getChats(api.buildHeaders(it), query, offset, params.loadSize) }
            val page = response.data ?: return LoadResult.Error(response.cause ?: IllegalStateException("No chats page"))
            val next = offset + page.itemCount
            return LoadResult.Page(
                data = page.items.map { it.toChat() },
                prevKey = null,
                nextKey = if (page.itemCount < params.loadSize || next >= page.total) null else next
            )
        }
    }

    private class MessagePagingSource(private val chatId: Long) : PagingSource<Int, Message>() {
        override fun getRefreshKey(state: PagingState<Int, Message>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Message> {
            val offset = params.key ?: 0
            val response = api.executeRequest { api.primaryApi.getChatMessages(api.buildHeaders(it), chatId, offset, params.loadSize) }
            val page = response.data ?: return LoadResult.Error(response.cause ?: IllegalStateException("No messages page"))
            val next = offset + page.itemCount
            return LoadResult.Page(
                data = page.items.map { Message(it.id, it.content, it.dateTime, it.senderId, it.localId) },
                prevKey = null,
                nextKey = if (page.itemCount < params.loadSize || next >= page.total) null else next
            )
        }
    }
}
