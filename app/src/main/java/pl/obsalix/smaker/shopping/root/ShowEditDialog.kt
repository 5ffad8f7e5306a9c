package pl.obsalix.smaker.shopping.root

/**
State in root list fragment used when the edit dialog
of existing shoppingList should be shown, holds its id and name
*/
data class ShowEditDialog(val id: Long, val name:String) : RootState()
