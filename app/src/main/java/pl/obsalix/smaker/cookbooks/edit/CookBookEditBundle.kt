/*
 * A navigation argument that can be parcelled, holding the cookbook to edit and how many screens
 * to pop after it is deleted.
 */
package pl.obsalix.smaker.cookbooks.edit

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import pl.obsalix.backend.pojo.cookbook.Cookbook

@Parcelize
@Keep
data class CookBookEditBundle(
    val cookbook: Cookbook,
    val contentFragmentDatabaseId: Int?,
    val backCounterOnCookBookRemove: Int
) : Parcelable
