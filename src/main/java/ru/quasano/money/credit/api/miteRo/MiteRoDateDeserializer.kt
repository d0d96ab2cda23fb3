/*
 * Gson deserializer that reads a JSON string holding an ISO date and returns it as a LocalDate.
 */
package ru.quasano.money.credit.api.miteRo

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

@StabilityInferred(parameters = 0)
internal class MiteRoDateDeserializer : JsonDeserializer<LocalDate> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDate {
        // ISO_DATE also accepts an optional offset after the date, which LocalDate.from drops. A
        // non-string element or unparsable text throws out of deserialize.
        return LocalDate.from(DateTimeFormatter.ISO_DATE.parse(json.asString))
    }
}
