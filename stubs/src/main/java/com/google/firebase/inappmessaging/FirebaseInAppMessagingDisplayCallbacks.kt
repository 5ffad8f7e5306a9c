/*
 * Stand-in for the callbacks that Firebase In-App Messaging passes with a message to display;
 * no message is ever shown, so nothing reports on them.
 */
package com.google.firebase.inappmessaging

interface FirebaseInAppMessagingDisplayCallbacks
