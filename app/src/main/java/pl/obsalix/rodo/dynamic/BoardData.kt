/*
 * A dynamic consent board: its id (stored by DynamicBoardScheduler once the board was accepted) and
 * the URL of its page, shown by RodoActivity's DYNAMIC_VIEW.
 */
package pl.obsalix.rodo.dynamic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoardData(
    val id: Int,
    val url: String
) : Parcelable
