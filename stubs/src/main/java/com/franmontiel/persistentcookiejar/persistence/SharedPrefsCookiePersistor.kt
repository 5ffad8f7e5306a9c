/*
 * Replacement for PersistentCookieJar's persistence: keeps each persistent cookie in the
 * "CookiePersistence" SharedPreferences as its Set-Cookie text and parses it back with OkHttp.
 */
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import android.content.SharedPreferences
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class SharedPrefsCookiePersistor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    fun loadAll(): List<Cookie> {
        val cookies = ArrayList<Cookie>()
        for ((key, value) in preferences.all) {
            val url = key.substringBefore('|').toHttpUrlOrNull() ?: continue
            val cookie = (value as? String)?.let { Cookie.parse(url, it) } ?: continue
            cookies.add(cookie)
        }
        return cookies
    }

    fun saveAll(cookies: Collection<Cookie>) {
        val editor = preferences.edit()
        for (cookie in cookies) {
            editor.putString(SetCookieCache.identity(cookie), cookie.toString())
        }
        editor.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        val editor = preferences.edit()
        for (cookie in cookies) {
            editor.remove(SetCookieCache.identity(cookie))
        }
        editor.apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}
