package pl.obsalix.smaker.occasional

import pl.obsalix.backend.pojo.database.ItemsDatabase

/**
 * State the fragment renders: the database to page from and the adapter configuration.
 */
data class ViewState(
    val db: ItemsDatabase,
    val config: AdInsertionConfig
)
