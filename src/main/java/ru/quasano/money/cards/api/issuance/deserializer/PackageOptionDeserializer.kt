/*
 * Picks the concrete PackageOption class for a JSON object by its "type" field, as a Gson
 * JsonDeserializer. The type is read with the PackageType from the issuance model package, whose
 * only constant leads to MultiCurrencyPackageOption. The full object is then deserialized by the
 * Gson context into that class.
 */
package ru.quasano.money.cards.api.issuance.deserializer

import app.cards.issuance2.PackageOption
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.quasano.money.cards.api.issuance.model.PackageType
import java.lang.reflect.Type

class PackageOptionDeserializer() : JsonDeserializer<PackageOption> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PackageOption {
        val statusValue = json
            .asJsonObject
            .get("type")

        // A missing or unrecognised "type" deserializes to null and reaches else, so the message
        // reads "Unknown category type = null"; unlike the issuance result deserializer, there is
        // no empty fallback.
        return when (val type = context.deserialize<PackageType>(statusValue, PackageType::class.java)) {
            PackageType.MULTI_CURRENCY_CARD ->
                context.deserialize<PackageOption.MultiCurrencyPackageOption>(json, PackageOption.MultiCurrencyPackageOption::class.java)
            else -> throw IllegalArgumentException("Unknown category type = $type")
        }
    }
}
