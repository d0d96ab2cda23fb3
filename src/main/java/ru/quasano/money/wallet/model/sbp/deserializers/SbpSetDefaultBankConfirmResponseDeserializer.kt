package ru.quasano.money.wallet.model.sbp.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import gl0.CybeVioResponse
import gl0.SbpSetDefaultBankConfirmErrorBody
import gl0.SbpSetDefaultBankConfirmResponse
import java.lang.reflect.Type

internal class SbpSetDefaultBankConfirmResponseDeserializer : JsonDeserializer<SbpSetDefaultBankConfirmResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): SbpSetDefaultBankConfirmResponse {
        val jsonObject = json.asJsonObject
        return if (jsonObject.has("error")) {
            context.deserialize(json, SbpSetDefaultBankConfirmErrorBody::class.java)
        } else {
            context.deserialize(json, CybeVioResponse::class.java)
        }
    }
}
