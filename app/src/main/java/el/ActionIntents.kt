/*
 * Reads back the action that SerializableAction.putAction stored in an intent: the JSON under
 * "action_object", decoded as the class under "action_object_type".
 */
package el

import android.content.Intent
import app.action.SerializableAction

object ActionIntents {

    fun fromIntent(intent: Intent): SerializableAction? {
        val type = intent.getSerializableExtra("action_object_type") as? Class<*> ?: return null
        val data = intent.getStringExtra("action_object") ?: return null
        if (!SerializableAction::class.java.isAssignableFrom(type)) return null
        return SerializableAction.gson.fromJson(data, type) as SerializableAction?
    }
}
