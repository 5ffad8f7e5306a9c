/*
 * Acts as a no-argument factory whose id alone picks the value returned: a paged database query
 * (23), or Unit for the no-op callbacks (26, 27 and the else branch).
 */
package androidx.paging

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.inmemory.database.InMemoryDatabase
import pl.obsalix.backend.pojo.database.ItemsDatabase

class b_2(val id: Int) : () -> Any? {

    /**
     * The owner argument is dropped, so instances made through either constructor behave the same
     * for the same id.
     */
    constructor(owner: Any?, id: Int) : this(id)

    override fun invoke(): Any? {
        when (id) {
            23 -> {
                // The paged query targets SmakerService.databases.table with Unit as its argument,
                // and the paging source createPagingSource builds for it becomes the result.
                val inMemoryDb = InMemoryDatabase.resolvePage(SmakerService.databases.table, Unit, null)
                val result = ItemsDatabase(inMemoryDb)
                return SmakerService.createPagingSource(result)
            }
            26 -> return Unit
            27 -> {
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }
}
