/*
 * Declares one property holding a primitive long, so an id is never null.
 */
package pl.obsalix.backend.utils

/**
 * Object with a numeric id.
 */
interface Identifiable {
    val id: Long
}
