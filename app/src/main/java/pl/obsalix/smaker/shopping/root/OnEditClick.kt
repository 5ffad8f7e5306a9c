package pl.obsalix.smaker.shopping.root

/**
when user requests edit of shopping list,
pass item id and expected title
*/
data class OnEditClick(val id: Long, val title: String) : RootIntent()
