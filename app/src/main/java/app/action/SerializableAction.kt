/*
 * Serializes the concrete action subclass to Gson JSON inside an Intent and also stores its
 * runtime class, so that both extras travel together.
 */
package app.action

import android.content.Intent

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.Serializable

abstract class SerializableAction : Serializable {

    companion object {

        val gson: Gson = GsonBuilder().create()
    }

    fun putAction(intent: Intent) {
        val json = gson.toJson(this)
        intent.putExtra("action_object", json)
        // Uses the runtime subclass rather than SerializableAction, so the stored type names the
        // concrete action.
        val cls: Class<out SerializableAction?> = this.javaClass
        intent.putExtra("action_object_type", cls)
    }
}
