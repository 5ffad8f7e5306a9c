/*
 * Nullable inputs describing where slider content comes from: identifier list, category, cookbook,
 * search parameters or database id; unused sources stay null.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.RecipeCategory
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.backend.pojo.search.SearchParameters

data class SourceData(
    val identifiers: List<ContentIdentifier>?,
    val category: RecipeCategory?,
    val cookbook: Cookbook?,
    val searchParameters: SearchParameters?,
    val databaseId: Int?
)
