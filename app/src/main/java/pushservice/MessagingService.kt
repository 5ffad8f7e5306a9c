/*
 * The app's push messaging setup, registered in MessagingServices at start: push handlers take the
 * application from it to build and post notifications.
 */
package pushservice

import android.app.Application

class MessagingService(val application: Application)
