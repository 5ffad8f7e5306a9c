/*
 * Where the contents slider's items come from: a fixed list of previews, or the paged latest,
 * occasional, article, category, cookbook or search-result previews.
 */
package pl.obsalix.smaker.reader.slider

enum class ContentsSliderType {
    DYNAMIC_CONTENT_PREVIEWS,
    LATEST_RECIPE_PREVIEWS,
    OCCASIONAL_RECIPE_PREVIEWS,
    ARTICLE_PREVIEWS,
    CATEGORY_RECIPE_PREVIEWS,
    COOKBOOK_CONTENT_PREVIEWS,
    SEARCH_RESULT_RECIPE_PREVIEWS,
}
