/*
 * Reads a SberPreIdentificationCancelReason through Gson's context and never returns null: a
 * missing or unmatched value, or any thrown Exception, ends as TECHNICAL_ERROR.
 */
package ru.quasano.money.zaltaFen.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.quasano.money.zaltaFen.api.model.SberPreIdentificationCancelReason
import java.lang.reflect.Type

class SberPreIdentificationCancelReasonDeserializer : JsonDeserializer<SberPreIdentificationCancelReason> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SberPreIdentificationCancelReason {
        // Gson yields null for a string that matches no @SerializedName value, so an unrecognised
        // reason takes the elvis fallback.
        return try {
            context.deserialize(json, SberPreIdentificationCancelReason::class.java)
                ?: SberPreIdentificationCancelReason.TECHNICAL_ERROR
        } catch (ex: Exception) {
            SberPreIdentificationCancelReason.TECHNICAL_ERROR
        }
    }
}
