/*
 * Picks the concrete IdentificationMethodFeature subclass from a JSON object's "type" field, then
 * has the context deserialize the whole object as that subclass. Types it does not match give
 * null.
 */
package ru.quasano.money.immutable.content.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import app.content.IdentificationMethodAmountFeature
import app.content.IdentificationMethodFeature
import app.content.IdentificationMethodTextFeature

import ru.quasano.money.immutable.content.model.IdentificationMethodFeatureType

class IdentificationMethodFeatureDeserializer : JsonDeserializer<IdentificationMethodFeature?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IdentificationMethodFeature? {
        // json must be a JSON object, or asJsonObject throws. A missing "type" field passes null
        // here, and the context returns null for it.
        val type = context.deserialize<IdentificationMethodFeatureType?>(
            json.asJsonObject.get("type"),
            IdentificationMethodFeatureType::class.java
        )

        // Only TEXT and AMOUNT are handled. For example, {"type":"Text"} becomes an
        // IdentificationMethodTextFeature, while a null type falls to else.
        return when (type) {
            IdentificationMethodFeatureType.TEXT ->
                context.deserialize<IdentificationMethodTextFeature>(json, IdentificationMethodTextFeature::class.java)
            IdentificationMethodFeatureType.AMOUNT ->
                context.deserialize<IdentificationMethodAmountFeature>(json, IdentificationMethodAmountFeature::class.java)
            else -> null
        }
    }
}
