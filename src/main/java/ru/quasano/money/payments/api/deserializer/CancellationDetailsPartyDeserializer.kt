package ru.quasano.money.payments.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.quasano.money.payments.api.model.CancellationDetailsParty
import java.lang.reflect.Type

/**
 * Adapter of the cancellation details party. Falls back to UNKNOWN when the value can't be read
 */
internal class CancellationDetailsPartyDeserializer : JsonDeserializer<CancellationDetailsParty> {

    /**
     * Any exception is swallowed as well as a null result, so an unexpected party value cannot
     * fail the parent payment response.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CancellationDetailsParty {
        return try {
            context.deserialize(json, CancellationDetailsParty::class.java) ?: CancellationDetailsParty.UNKNOWN
        } catch (e: Exception) {
            CancellationDetailsParty.UNKNOWN
        }
    }
}
