/*
 * The shopping papers shown on the home screen's today page.
 */
package app.shopping

data class ShoppingData(
    val papers: List<ShoppingGarreLix>
)
