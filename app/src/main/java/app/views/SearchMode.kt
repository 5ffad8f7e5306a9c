/*
 * Where the search toolbar sits: on the home screen (tapping it opens search) or on the search
 * screen itself.
 */
package app.views

enum class SearchMode {
    Home,
    Search
}
