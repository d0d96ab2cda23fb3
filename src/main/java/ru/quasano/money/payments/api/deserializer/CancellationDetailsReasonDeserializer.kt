package ru.quasano.money.payments.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.quasano.money.payments.api.model.CancellationDetailsReason
import java.lang.reflect.Type

/**
 * Adapter of the cancellation details reason. Falls back to UNKNOWN when the value can't be read
 */
internal class CancellationDetailsReasonDeserializer : JsonDeserializer<CancellationDetailsReason> {

    /**
     * Any exception is swallowed as well as a null result, so an unexpected reason value cannot
     * fail the parent payment response.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CancellationDetailsReason {
        return try {
            context.deserialize(json, CancellationDetailsReason::class.java) ?: CancellationDetailsReason.UNKNOWN
        } catch (e: Exception) {
            CancellationDetailsReason.UNKNOWN
        }
    }
}
