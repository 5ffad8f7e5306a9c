/*
 * Date formats of the conversation screens: the conversation list shows a message's date, a
 * message row its time of day.
 */
package pl.obsalix.smaker.profile.conversation.messages

import java.time.format.DateTimeFormatter

object MessageDateFormats {
    val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    val timeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
}
