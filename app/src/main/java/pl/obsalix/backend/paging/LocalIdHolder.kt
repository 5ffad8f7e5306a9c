/*
 * Anything that can report its local id as a string.
 */
package pl.obsalix.backend.paging

interface LocalIdHolder {
    val localId: String
}
