package pl.obsalix.smaker.shopping.root

import pl.obsalix.backend.pojo.shopping.ShoppingList

/**
 * Item of a shopping list and its [ShoppingList] data
 */
data class Item(
    val id: Long,
    val type: RootDestination,
    val data: ShoppingList? = null
)
