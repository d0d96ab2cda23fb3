package ru.quasano.money.wallet.model.sbp.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import gl0.DefaultBankConfirmation
import gl0.SbpSetDefaultBankErrorBody
import gl0.SbpSetDefaultBankResponse
import java.lang.reflect.Type

internal class SbpSetDefaultBankResponseDeserializer : JsonDeserializer<SbpSetDefaultBankResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SbpSetDefaultBankResponse {
        val jsonObject = json.asJsonObject
        return if (jsonObject.has("error")) {
            context.deserialize(json, SbpSetDefaultBankErrorBody::class.java)
        } else {
            context.deserialize(json, DefaultBankConfirmation::class.java)
        }
    }
}
