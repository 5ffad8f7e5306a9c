package pl.obsalix.smaker.shopping.root

import pl.obsalix.backend.pojo.shopping.ShoppingList

/**
when user clicked item from list of
shoppingLists, holds the clicked shopping list
*/
data class ItemClick(val item: ShoppingList) : RootIntent()
