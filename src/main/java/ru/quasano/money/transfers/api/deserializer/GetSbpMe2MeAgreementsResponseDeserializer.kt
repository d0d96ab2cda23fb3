/*
 * Builds the agreements response as either an error or a success object. A top-level "error" key
 * selects the error path, which parseError handles. Otherwise each element of the "items" array is
 * deserialized as an Agreement through the context, and the resulting list is wrapped in the
 * success object.
 */
package ru.quasano.money.transfers.api.deserializer

import evnerio.parseError

import transfers.api.GetSbpMe2MeAgreementsErrorResponse
import transfers.api.GetSbpMe2MeAgreementsResponse
import transfers.api.GetSbpMe2MeAgreementsSuccessResponse

import app.transfer.model.Agreement

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class GetSbpMe2MeAgreementsResponseDeserializer : JsonDeserializer<GetSbpMe2MeAgreementsResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): GetSbpMe2MeAgreementsResponse {
        val jsonObj = json.asJsonObject

        // Only the presence of the key decides the branch, even if its value is null.
        return if (jsonObj.has("error")) {
            val apiError = jsonObj.parseError(context)

            GetSbpMe2MeAgreementsErrorResponse(apiError)
        } else {
            // "items" must exist and be an array, or an exception is thrown; an empty array gives
            // an empty list.
            val agreements = json.asJsonObject.get("items").asJsonArray.map { jsonElement ->
                context.deserialize<Agreement>(jsonElement, Agreement::class.java)
            }

            GetSbpMe2MeAgreementsSuccessResponse(agreements)
        }
    }
}
