package pl.obsalix.smaker.shopping.root

/**
when user swipe shopping list
in root fragment to edit it,
pass item id and title
*/
data class OnEditSwipe(val id: Long, val title: String) : RootIntent()
