/*
 * Reads the "error" member of a JSON object and lets the Gson context deserialize it into a
 * RenreMexErrorEntity.
 */
package app.errors2

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import currency.account.model.RenreMexErrorEntity

fun JsonObject.parseError(
    context: JsonDeserializationContext
) = deserializeError(context)

private fun JsonObject.deserializeError(
    context: JsonDeserializationContext
): RenreMexErrorEntity = context.deserialize(get("error"), RenreMexErrorEntity::class.java)
