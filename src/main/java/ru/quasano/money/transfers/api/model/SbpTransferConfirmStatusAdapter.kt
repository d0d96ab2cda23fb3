/*
 * Parses a confirmation status from JSON and falls back to UNKNOWN instead of leaving the field
 * null.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SbpTransferConfirmStatusAdapter : JsonDeserializer<SbpTransferConfirmStatus> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SbpTransferConfirmStatus {
        // Gson's enum handling yields null for a name it does not list, such as "SomethingNew",
        // and the elvis turns that into UNKNOWN.
        return context.deserialize<SbpTransferConfirmStatus>(json, SbpTransferConfirmStatus::class.java)
            ?: SbpTransferConfirmStatus.UNKNOWN
    }
}
