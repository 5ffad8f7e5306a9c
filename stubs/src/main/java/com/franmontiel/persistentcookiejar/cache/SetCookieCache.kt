/*
 * Replacement for PersistentCookieJar's in-memory cookie cache: one cookie per name, domain and
 * path, a newer one replacing the older.
 */
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache {
    private val cookies = LinkedHashMap<String, Cookie>()

    @Synchronized
    fun addAll(newCookies: Collection<Cookie>) {
        for (cookie in newCookies) {
            cookies[identity(cookie)] = cookie
        }
    }

    @Synchronized
    fun snapshot(): List<Cookie> = ArrayList(cookies.values)

    @Synchronized
    fun removeAll(old: Collection<Cookie>) {
        for (cookie in old) {
            cookies.remove(identity(cookie))
        }
    }

    @Synchronized
    fun clear() {
        cookies.clear()
    }

    companion object {
        fun identity(cookie: Cookie): String =
            (if (cookie.secure) "https" else "http") + "://" + cookie.domain + cookie.path + "|" + cookie.name
    }
}
