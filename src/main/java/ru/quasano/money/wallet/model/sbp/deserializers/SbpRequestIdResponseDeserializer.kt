package ru.quasano.money.wallet.model.sbp.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import gl0.RequestIdErrorBody
import gl0.RequestIdInfo
import gl0.RequestIdResponse
import java.lang.reflect.Type

internal class SbpRequestIdResponseDeserializer : JsonDeserializer<RequestIdResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): RequestIdResponse {
        val jsonObject = json.asJsonObject
        return if (jsonObject.has("error")) {
            context.deserialize(json, RequestIdErrorBody::class.java)
        } else {
            context.deserialize(json, RequestIdInfo::class.java)
        }
    }
}
