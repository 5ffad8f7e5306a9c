/*
 * Gson deserializer for the abstract preview bases, the kind picking which: 0 reads a
 * ContentPreviewBase as the class its "contentType" names, and 1 reads a BasePreview by its
 * "previewType", handing content previews on to the ContentPreviewBase adapter. An unknown type
 * reads as null.
 */
package preview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.PreviewType
import java.lang.reflect.Type

class PreviewSlot(val kind: Int) : JsonDeserializer<BasePreview> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BasePreview? {
        val fields = json.asJsonObject
        return when (kind) {
            0 -> ContentPreviewBase.ALL_TYPES[ContentType.mapByApiName[fields.get("contentType")?.asString]]
                ?.let { context.deserialize<BasePreview>(json, it) }
            else -> when (val type = PreviewType.getMapByApiName()[fields.get("previewType")?.asString] as PreviewType?) {
                PreviewType.CONTENT -> context.deserialize<BasePreview>(json, ContentPreviewBase::class.java)
                else -> BasePreview.COOKBOOK_CLASSES[type]?.let { context.deserialize<BasePreview>(json, it) }
            }
        }
    }
}
