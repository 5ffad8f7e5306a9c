/*
 * Replacement for Kotpref's Gson support: Kotpref.gson holds the Gson to use, and
 * gsonNullablePref keeps a nullable object in the model's preferences as JSON, under the given
 * key or else the property name. Null removes the entry.
 */
package com.chibatching.kotpref.gsonpref

import com.chibatching.kotpref.Kotpref
import com.chibatching.kotpref.KotprefModel
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private var kotprefGson: Gson? = null

var Kotpref.gson: Gson?
    get() = kotprefGson
    set(value) {
        kotprefGson = value
    }

inline fun <reified T : Any> KotprefModel.gsonNullablePref(
    default: T? = null,
    key: String? = null
): ReadWriteProperty<KotprefModel, T?> = GsonNullablePref(T::class.java, default, key)

class GsonNullablePref<T : Any>(
    private val type: Type,
    private val default: T?,
    private val key: String?
) : ReadWriteProperty<KotprefModel, T?> {

    override fun getValue(thisRef: KotprefModel, property: KProperty<*>): T? {
        val json = thisRef.preferences.getString(key ?: property.name, null) ?: return default
        return requireGson().fromJson<T>(json, type)
    }

    override fun setValue(thisRef: KotprefModel, property: KProperty<*>, value: T?) {
        val editor = thisRef.preferences.edit()
        if (value == null) editor.remove(key ?: property.name)
        else editor.putString(key ?: property.name, requireGson().toJson(value))
        editor.apply()
    }

    private fun requireGson(): Gson =
        checkNotNull(Kotpref.gson) { "Set Kotpref.gson before using a gson preference" }
}
