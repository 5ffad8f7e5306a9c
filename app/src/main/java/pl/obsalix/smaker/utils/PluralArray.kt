/*
 * Picks the Polish plural form of a count from a three-item string array (one, few, many), as the
 * count arrays in arrays.xml are laid out.
 */
package pl.obsalix.smaker.utils

import android.content.res.Resources
import androidx.annotation.ArrayRes

fun Resources.getPluralFromArray(@ArrayRes id: Int, count: Int): String {
    val forms = getStringArray(id)
    val index = when {
        count == 1 -> 0
        count % 10 in 2..4 && count % 100 !in 12..14 -> 1
        else -> 2
    }
    return forms[index]
}
