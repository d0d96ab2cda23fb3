/*
 * Handles polymorphic delivery info. Deserialization reads the "type" field, maps it to one of
 * three concrete DeliveryInfo classes and has Gson read the whole object as that class.
 * Serialization hands the value back to the context.
 */
package ru.quasano.money.cards.api.deserializer

import cards.model.CourierServiceDeliveryInformation
import cards.model.DeliveryInfo
import cards.model.RussianPostAbroadDeliveryInformation
import cards.model.RussianPostLocalDeliveryInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.quasano.money.cards.api.model.DeliveryType

internal class DeliveryInfoDeserializer : JsonDeserializer<DeliveryInfo>,
    JsonSerializer<DeliveryInfo> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): DeliveryInfo {
        val jsonObject = json.asJsonObject
        val rawType = jsonObject.get("type")
        // The type is converted through the context, so DeliveryType follows whatever enum naming
        // the Gson setup applies. A missing field or an unrecognised name gives null here.
        val type = context.deserialize<DeliveryType>(
            rawType,
            DeliveryType::class.java
        )
        // Null or any other DeliveryType value ends in IllegalArgumentException, which aborts
        // parsing of the enclosing JSON.
        val infoType = when (type) {
            DeliveryType.RUSSIAN_POST_ABROAD -> RussianPostAbroadDeliveryInformation::class.java
            DeliveryType.COURIER_SERVICE -> CourierServiceDeliveryInformation::class.java
            DeliveryType.RUSSIAN_POST_LOCAL -> RussianPostLocalDeliveryInfo::class.java
            else -> throw IllegalArgumentException("Unknown delivery type = $type")
        }
        // Asking for the concrete class rather than DeliveryInfo makes Gson use that class's own
        // mapping for the same element.
        return context.deserialize(json, infoType)
    }

    override fun serialize(
        src: DeliveryInfo?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        // context.serialize(src) uses the runtime class of src, so the fields of the concrete
        // subclass are written.
        return context.serialize(src)
    }
}
