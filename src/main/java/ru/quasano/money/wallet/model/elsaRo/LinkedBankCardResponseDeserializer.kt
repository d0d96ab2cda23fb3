/*
 * Turns a linked-bank-card JSON object into either an error response or a success response,
 * depending on whether an "error" key is present. The error branch is built by hand through
 * parseLinkedBankCardError. The success branch is bound reflectively through the context.
 */
package ru.quasano.money.wallet.model.elsaRo

import app.elsaro.LinkedBankCardErrorResponse
import app.elsaro.LinkedBankCardResponse
import app.elsaro.LinkedBankCardSuccessResponse
import app.elsaro.parseLinkedBankCardError
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class LinkedBankCardResponseDeserializer : JsonDeserializer<LinkedBankCardResponse> {
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
    ): LinkedBankCardResponse =
            if (json.asJsonObject.has("error")) {
                // The helper receives the whole object, not just the "error" member, together with
                // the context.
                LinkedBankCardErrorResponse(
                    error = json.asJsonObject.parseLinkedBankCardError(context)
                )
            } else {
                context.deserialize(json, LinkedBankCardSuccessResponse::class.java)
            }
}
