/*
 * Ids that AppPreferences.nextUniqueId must never hand out. The tree fixes no such id anywhere,
 * so the list is empty.
 */
package pl.obsalix.backend.utils

enum class ReservedId(val id: Int)
