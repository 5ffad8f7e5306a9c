/*
 * Sent by the occasional list when a finished refresh leaves it with no items.
 */
package pl.obsalix.smaker.occasional

object EmptyListReceived
