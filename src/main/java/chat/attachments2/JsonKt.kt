/*
 * Returns the member for key, mapping both a missing key and an explicit JSON null to null.
 */
package chat.attachments2

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

fun JsonObject.getOptionalElement(key: String): JsonElement? {
  val jsonElement = this[key]
  return if (jsonElement is JsonNull) null else jsonElement
}
