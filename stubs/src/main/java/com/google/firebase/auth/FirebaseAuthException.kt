/*
 * Stand-in for Firebase Authentication's errors: the stand-in FirebaseAuth fails every sign-in
 * with one of these, and the web-flow variant is the type callers check for a cancelled flow.
 */
package com.google.firebase.auth

open class FirebaseAuthException(val errorCode: String, message: String) : RuntimeException(message)

class FirebaseAuthWebException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
