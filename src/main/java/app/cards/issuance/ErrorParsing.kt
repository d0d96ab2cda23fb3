/*
 * Deserializes the object's "error" member into ApiError through the supplied Gson context.
 */
package app.cards.issuance

import cards.model.ApiError
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject

internal fun JsonObject.parseError(context: JsonDeserializationContext): ApiError {
    return context.deserialize(get("error"), ApiError::class.java)
}
