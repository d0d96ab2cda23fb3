/*
 * Picks the AuxToken subtype by whether an "error" key is present, then hands the matching
 * sub-object back to the Gson context, so the concrete type is parsed by that context's own
 * adapter.
 */
package ru.quasano.money.auth.method

import auth.token.AccessAuxToken
import auth.token.AuxToken
import auth.token.EmptyAuxToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Deserializes the aux token response: the "error" object if present, otherwise the "result" object.
 */
class AuxTokenResponseDeserializer : JsonDeserializer<AuxToken> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AuxToken {
        // asJsonObject throws if the response is not a JSON object.
        val jo = json.asJsonObject
        return if (jo.has("error")) {
            context.deserialize<EmptyAuxToken>(jo.get("error"), EmptyAuxToken::class.java)
        } else {
            context.deserialize<AccessAuxToken>(jo.get("result"), AccessAuxToken::class.java)
        }
    }
}
