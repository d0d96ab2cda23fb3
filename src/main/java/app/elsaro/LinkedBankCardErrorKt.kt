/*
 * Takes the "error" child of a response JSON object and has the Gson context deserialize it into a
 * LinkedBankCardError.
 */
package app.elsaro

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject

internal fun JsonObject.parseLinkedBankCardError(context: JsonDeserializationContext): LinkedBankCardError {
    return readErrorElement(context)
}

private fun JsonObject.readErrorElement(context: JsonDeserializationContext): LinkedBankCardError {
    return context.deserialize(get("error"), LinkedBankCardError::class.java)
}
