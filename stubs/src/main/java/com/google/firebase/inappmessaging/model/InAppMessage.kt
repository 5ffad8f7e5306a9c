/*
 * Stand-in for a Firebase In-App Messaging message; none is ever delivered.
 */
package com.google.firebase.inappmessaging.model

abstract class InAppMessage
