/*
 * Adapts a stream of User pages into Item pages by wrapping every user as a User-type Item before
 * forwarding each page upstream.
 */
package pl.obsalix.smaker.reader.executors

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import pl.obsalix.backend.pojo.user.User

class ExecutorsFlowCollector(private val upstream: FlowCollector<PagingData<Item>>): FlowCollector<PagingData<User>> {

    override suspend fun emit(value: PagingData<User>) {
        upstream.emit(value.map { Item(ExecutorTargetType.User, it) } )
    }
}
