/*
 * Chooses the concrete confirm-operation response class from the shape of the JSON. An object with
 * an "error" key becomes ConfirmOperationErrorResponse, and any other object becomes
 * ConfirmOperationSuccess. Gson's context then fills in the chosen class.
 */
package ru.quasano.money.wallet.model.confirmOperation

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import confirmoperation.ConfirmOperationErrorResponse
import confirmoperation.ConfirmOperationResponse
import confirmoperation.ConfirmOperationSuccess
import java.lang.reflect.Type

class ConfirmOperationResponseDeserializer : JsonDeserializer<ConfirmOperationResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext)
            : ConfirmOperationResponse {
        // has() checks only whether the key is present, so "error": null still selects the error
        // branch. A root that is not an object makes asJsonObject throw.
        return if (json.asJsonObject.has("error")) {
            context.deserialize(json, ConfirmOperationErrorResponse::class.java)
        } else {
            context.deserialize(json, ConfirmOperationSuccess::class.java)
        }
    }
}
