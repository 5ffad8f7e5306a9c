/*
 * Runs inside a coroutine and hands a loaded ExecutorPagingData's stream to the fragment's list
 * adapter.
 */
package pl.obsalix.smaker.reader.executors

import kotlinx.coroutines.CoroutineScope

class PagingDataSubmitContinuation(private val fragment: ExecutorsListFragment, private val executorPagingData: ExecutorPagingData) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // submitData suspends while the adapter consumes this stream, so the coroutine stays
        // active until a newer submission replaces it.
        fragment.listAdapter.submitData(executorPagingData.pagingData)
    }
}
