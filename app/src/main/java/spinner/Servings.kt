/*
 * One servings option of the add-recipe form; id runs from 1 and picks the label at id - 1 in
 * R.array.serving_options.
 */
package spinner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Servings(val id: Int) : Parcelable {
    companion object {
        /** One option per entry of R.array.serving_options (12 entries). */
        fun list() = MutableList(12) { Servings(it + 1) }
    }
}
