/*
 * Decodes the object under the "error" key of a JSON object into a PendingConfirmationError
 * through the supplied Gson context.
 */
package pendingconfirmations

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject

fun deserialize(jsonElement: JsonObject, context: JsonDeserializationContext): PendingConfirmationError {
    return jsonElement.readErrorField(context)
}

private fun JsonObject.readErrorField(context: JsonDeserializationContext): PendingConfirmationError {
    return context.deserialize(get("error"), PendingConfirmationError::class.java)
}
