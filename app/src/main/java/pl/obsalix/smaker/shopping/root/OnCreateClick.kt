package pl.obsalix.smaker.shopping.root

/**
when user click create button
and pass expected title of shopping list
*/
data class OnCreateClick(val title: String) : RootIntent()
