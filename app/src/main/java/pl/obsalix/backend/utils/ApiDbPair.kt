/*
 * Pairs a remote item with its local counterpart; db is null when there is none.
 */
package pl.obsalix.backend.utils

data class ApiDbPair<out A, out D>(val api: A, val db: D?) {
    override fun toString(): String = "AddUpdateRow(api=$api, db=$db)"
}
