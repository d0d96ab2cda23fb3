/*
 * Extracts a LoyaltyProgramError from the "error" member of a response JSON object. It uses the
 * caller's Gson deserialization context, so the error is read with that context's adapters.
 */
package loyalty.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject

internal fun JsonObject.parseError(context: JsonDeserializationContext): LoyaltyProgramError {
    return deserializeError(context)
}

private fun JsonObject.deserializeError(context: JsonDeserializationContext): LoyaltyProgramError {
    // Only the nested "error" member is read. All other members of the object are ignored.
    return context.deserialize<LoyaltyProgramError>(get("error"), LoyaltyProgramError::class.java)
}
