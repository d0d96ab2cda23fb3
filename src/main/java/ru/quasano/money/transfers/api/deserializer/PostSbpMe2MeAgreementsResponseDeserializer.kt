/*
 * Decides between an error and a success object by checking for a top-level "error" key. When the
 * key is present, the error object comes from parseError. When it is absent, the whole object is
 * deserialized as PostSbpMe2MeAgreementsSuccessResponse.
 */
package ru.quasano.money.transfers.api.deserializer

import evnerio.parseError

import transfers.api.PostSbpMe2MeAgreementsErrorResponse
import transfers.api.PostSbpMe2MeAgreementsResponse
import transfers.api.PostSbpMe2MeAgreementsSuccessResponse

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class PostSbpMe2MeAgreementsResponseDeserializer : JsonDeserializer<PostSbpMe2MeAgreementsResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PostSbpMe2MeAgreementsResponse {
        val jsonObj = json.asJsonObject

        return if (jsonObj.has("error")) {
            val apiError = jsonObj.parseError(context)

            PostSbpMe2MeAgreementsErrorResponse(apiError)
        } else {
            // The type argument names the base response type, but the class passed decides what is
            // built, so the result is a success instance.
            context.deserialize<PostSbpMe2MeAgreementsResponse>(jsonObj, PostSbpMe2MeAgreementsSuccessResponse::class.java)
        }
    }
}
