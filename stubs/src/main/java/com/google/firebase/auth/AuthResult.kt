/*
 * Stand-in for a Firebase sign-in result, in the short form callers read: l0() is the signed-in
 * user, whose b holds the uid (a), the name logged for it (c) and the e-mail (e).
 */
package com.google.firebase.auth

interface AuthResult {
    fun l0(): FirebaseUser?
}

class FirebaseUser(@JvmField val b: FirebaseUserInfo) {
    /** The stand-in keeps no profile name for a user. */
    fun getDisplayName(): String? = null
}

class FirebaseUserInfo(
    @JvmField val a: String,
    @JvmField val c: String?,
    @JvmField val e: String?
)
