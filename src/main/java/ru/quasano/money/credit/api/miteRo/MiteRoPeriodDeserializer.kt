package ru.quasano.money.credit.api.miteRo

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import org.threeten.bp.Period

/**
 * Reads the credit term, an ISO-8601 period such as "P12M"; a non-string or malformed value
 * throws.
 */
internal class MiteRoPeriodDeserializer : JsonDeserializer<Period> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Period {
        return Period.parse(json.asString)
    }
}
