/*
 * Picks the concrete PersonifyFnsStatusResponse subtype by whether the JSON object has an "error"
 * key, then lets the Gson context deserialize into that subtype. Only the presence of the key is
 * tested, so {"error": null} still yields the accepted response. Input that is not a JSON object
 * makes asJsonObject throw.
 */
package ru.quasano.money.identification.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import identification.fns.PersonifyFnsStatusResponse
import java.lang.reflect.Type

class PersonifyFnsStatusResponseDeserializer : JsonDeserializer<PersonifyFnsStatusResponse> {
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
    ): PersonifyFnsStatusResponse {
        return if (json.asJsonObject.has("error")) {
            context.deserialize<PersonifyFnsStatusResponse.PersonifyFnsStatusAcceptedResponse>(
                    json.asJsonObject,
                    PersonifyFnsStatusResponse.PersonifyFnsStatusAcceptedResponse::class.java
            )
        } else {
            context.deserialize<PersonifyFnsStatusResponse.PersonifyFnsStatusSuccessResponse>(
                    json.asJsonObject,
                    PersonifyFnsStatusResponse.PersonifyFnsStatusSuccessResponse::class.java
            )
        }
    }
}
