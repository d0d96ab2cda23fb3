/*
 * Picks the concrete ExternalSystemInfo subclass for a JSON object from its "system" field, then
 * hands the whole object back to the Gson context to be read as that subclass. An unrecognised or
 * absent system gives null instead of an exception.
 */
package ru.quasano.money.operationDetails.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.quasano.money.operationDetails.model.ExternalSystemInfo
import ru.quasano.money.operationDetails.model.ExternalSystemType
import ru.quasano.money.operationDetails.model.PlatiQrExternalSystemInfo
import ru.quasano.money.operationDetails.model.SpbExternalSystemInfo
import ru.quasano.money.operationDetails.model.WesternUnionExternalSystemInfo

internal class ExternalSystemInfoDeserializer : JsonDeserializer<ExternalSystemInfo> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ExternalSystemInfo? {
        // Gson's enum handling turns a missing field or an unknown name into null, which then
        // lands in the else branch.
        val type = context.deserialize<ExternalSystemType>(json.asJsonObject.get("system"), ExternalSystemType::class.java)
        return when (type) {
            ExternalSystemType.WESTERN_UNION ->
                context.deserialize<ExternalSystemInfo>(json, WesternUnionExternalSystemInfo::class.java)
            ExternalSystemType.SBP_PAYMENT ->
                context.deserialize<ExternalSystemInfo>(json, SpbExternalSystemInfo::class.java)
            ExternalSystemType.PLATI_QR ->
                context.deserialize<ExternalSystemInfo>(json, PlatiQrExternalSystemInfo::class.java)
            else -> null
        }
    }
}
