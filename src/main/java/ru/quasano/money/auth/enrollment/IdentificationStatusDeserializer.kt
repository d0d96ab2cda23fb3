/*
 * Maps an identification status value to IdentificationStatus without ever failing: both a parse
 * exception and a null result fall back to UNKNOWN.
 */
package ru.quasano.money.auth.enrollment

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class IdentificationStatusDeserializer : JsonDeserializer<IdentificationStatus> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): IdentificationStatus {
        return try {
            // Gson's enum adapter gives null for a name with no matching constant.
            context.deserialize(json, IdentificationStatus::class.java) ?: IdentificationStatus.UNKNOWN
        } catch (e: Exception) {
            IdentificationStatus.UNKNOWN
        }
    }
}
