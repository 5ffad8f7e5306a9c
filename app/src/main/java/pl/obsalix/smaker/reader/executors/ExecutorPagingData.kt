/*
 * Pairs the paging stream with the database it came from. Only pagingData is kept as a readable
 * property.
 */
package pl.obsalix.smaker.reader.executors

import androidx.paging.PagingData
import pl.obsalix.backend.pojo.database.ItemsDatabase

class ExecutorPagingData(database: ItemsDatabase, val pagingData: PagingData<Any>) {}
