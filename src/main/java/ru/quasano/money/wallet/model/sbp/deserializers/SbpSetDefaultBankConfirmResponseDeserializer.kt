/*
 * Picks the concrete Gson model for a set-default-bank confirmation response. An object carrying
 * an "error" key becomes SbpSetDefaultBankConfirmErrorResponse, and any other object becomes
 * CybeVioResponse. Both are read through the caller's context, so their own registered adapters
 * take part.
 */
package ru.quasano.money.wallet.model.sbp.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import wallet.sbp.model.CybeVioResponse
import wallet.sbp.model.SbpSetDefaultBankConfirmErrorResponse
import wallet.sbp.model.SbpSetDefaultBankConfirmResponse

internal class SbpSetDefaultBankConfirmResponseDeserializer : JsonDeserializer<SbpSetDefaultBankConfirmResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): SbpSetDefaultBankConfirmResponse {
        // asJsonObject throws IllegalStateException when the element is not a JSON object.
        val jsonObject = json.asJsonObject
        // Only the key's presence decides the branch, so an "error" holding null or an empty
        // object still yields the error model.
        return if (jsonObject.has("error")) {
            context.deserialize(json, SbpSetDefaultBankConfirmErrorResponse::class.java)
        } else {
            context.deserialize(json, CybeVioResponse::class.java)
        }
    }
}
