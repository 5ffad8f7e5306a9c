package pl.obsalix.backend.store.shopping

import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.pojo.shopping.AShoppingListItem

class LoadListItemsLambda(private val resource: ApiResponse<List<AShoppingListItem>>, private val repository: ShoppingListRepository, private val shoppingList: DShoppingList) {

    suspend operator fun invoke() {
        val items = resource.obj!!.map { entity -> entity.toDomain(0L) }

        items.forEach { item ->
            repository.shoppingListItemBox.put(item)
            shoppingList.items.add(item)
        }

        repository.shoppingListBox.put(shoppingList)
    }
}
