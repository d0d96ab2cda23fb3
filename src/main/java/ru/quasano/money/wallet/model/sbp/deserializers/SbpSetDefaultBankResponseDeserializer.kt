/*
 * Picks the concrete Gson model for a set-default-bank response. An object with an "error" key is
 * read as SbpSetDefaultBankErrorResponse, and everything else as SbpSetDefaultBankSuccessResponse.
 * Both go through the same deserialization context.
 */
package ru.quasano.money.wallet.model.sbp.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import wallet.sbp.model.SbpSetDefaultBankErrorResponse
import wallet.sbp.model.SbpSetDefaultBankResponse
import wallet.sbp.model.SbpSetDefaultBankSuccessResponse

internal class SbpSetDefaultBankResponseDeserializer : JsonDeserializer<SbpSetDefaultBankResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SbpSetDefaultBankResponse {
        // asJsonObject throws IllegalStateException for input that is not a JSON object.
        val jsonObject = json.asJsonObject
        // The branch depends on whether the key exists, not on its value, so "error": null picks
        // the error type.
        return if (jsonObject.has("error")) {
            context.deserialize(json, SbpSetDefaultBankErrorResponse::class.java)
        } else {
            context.deserialize(json, SbpSetDefaultBankSuccessResponse::class.java)
        }
    }
}
