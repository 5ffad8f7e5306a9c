/*
 * Turns a remote and a local collection into Identifiable values, each with its own function, and
 * splits them into changes and leftovers. Remote items that are new, or whose form equals no local
 * form, go to flow keyed by id, paired with the same-id local item or null. Once flow returns,
 * local items whose id is absent remotely go to onResult. Example: local ids 1, 2 and remote ids 2
 * (changed), 3 give flow {2: (remote 2, local 2), 3: (remote 3, null)} and onResult {local 1}.
 */
package pl.obsalix.backend.utils

class SyncDiffer<A, D>(
    private val remote: Pair<Iterable<A>, (A) -> Identifiable>,
    private val local: Pair<Iterable<D>, (D) -> Identifiable>,
    private val flow: suspend (Map<Long, ApiDbPair<A, D>>) -> Unit,
    private val onResult: (Set<D>) -> Unit
) {
    suspend fun diffAndApply() {
        // 1. Pair each local item with its transformed form, keyed by id
        val localItems = local.first.map { entity -> IdentifiedItem(entity, local.second(entity)) }
        // When ids repeat, toMap keeps the last item.
        val localIdMap = localItems.map { item -> item.id to item }.toMap()

        // 2. Pair each remote item with its transformed form, keyed by id
        val remoteItems = remote.first.map { entity -> IdentifiedItem(entity, remote.second(entity)) }
        val remoteIdMap = remoteItems.map { item -> item.id to item }.toMap()

        // === PHASE 1: Compute all operations ===

        // ADD/UPDATE: remote items whose transformed content is not present locally
        val remoteLocalDiff = remoteIdMap.values.map { item -> item.transformed }
            .subtract(localIdMap.values.map { item -> item.transformed })

        // DELETE: local items not present in remote (by ID)
        val localRemoteUniqueEntries = localIdMap.keys
            .subtract(remoteIdMap.keys)
            .map { id -> requireNotNull(localIdMap[id]).original }
            .toSet()

        // Changed remote items by id, with the local item of the same id if there is one
        val updateMap = remoteLocalDiff
            .map { key ->
                val remoteOriginal = requireNotNull(remoteIdMap[key.id]).original
                val localItem = localIdMap[key.id]?.original
                key.id to ApiDbPair(remoteOriginal, localItem)
            }.toMap()

        // === PHASE 2: Apply add/update ===
        flow.invoke(updateMap)

        // === PHASE 3: Hand over local items missing remotely ===
        onResult.invoke(localRemoteUniqueEntries)
    }
}
