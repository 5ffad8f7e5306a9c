package pl.obsalix.smaker.shopping.root

import pl.obsalix.backend.pojo.shopping.ShoppingList

/**
State in root list fragment when user requested edit
of existing shoppingList, holds the shopping list to edit
*/
data class NavigateToShoppingEdit(val item: ShoppingList) : RootState()
