/*
 * Holds the push messaging implementation the application registers once in onCreate.
 */
package messaging

import pushservice.MessagingService

object MessagingServices {
    @JvmStatic
    var implementation: MessagingService? = null
}
