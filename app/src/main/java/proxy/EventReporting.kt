/*
 * Reports a named diagnostic event with its attributes (voice recognition and speech engine
 * statistics). No remote reporting service is bundled, so events go to the app log.
 */
package proxy

import logging.AppLogger

fun reportEvent(name: String, attributes: Map<String, String?>) = AppLogger.d("Event %s %s", name, attributes)

fun reportEvent(name: String, attributes: List<Pair<String, String?>>) = reportEvent(name, attributes.toMap())
