/*
 * Reads a BlockReason through Gson's context. If that read throws, it substitutes a fixed reason,
 * so one bad value does not abort the whole response.
 */
package ru.quasano.money.wallet.model.loyalty

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class BlockReasonTypeAdapter : JsonDeserializer<BlockReason> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BlockReason {
        return try {
            context.deserialize(json, BlockReason::class.java)
        } catch (ex: Exception) {
            // Any Exception, whatever its cause, yields this same constant, and the exception
            // itself is discarded.
            return BlockReason.SUSPICIOUS_ACTIVITY_SUPPORT_CONTACT_REQUIRED
        }
    }
}
