/*
 * Receives the consent screens' log entries (an action and a label); the application implements
 * it and forwards them to its audience measurement.
 */
package pl.obsalix.rodo

interface RodoLogger {
    fun logRodo(key: String, value: String)
}
