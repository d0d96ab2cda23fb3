/*
 * Gson helper that reads this object's "error" member into a SuggestionError using the given
 * deserialization context.
 */
package card.errors

import app.address2.SuggestionError
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject

fun JsonObject.deserializeError(context: JsonDeserializationContext): SuggestionError =
    context.deserialize<SuggestionError>(get("error"), SuggestionError::class.java)
