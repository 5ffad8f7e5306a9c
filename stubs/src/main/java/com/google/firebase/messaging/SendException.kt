/*
 * Stand-in for Firebase Cloud Messaging's upstream send error.
 */
package com.google.firebase.messaging

class SendException(message: String?) : Exception(message)
