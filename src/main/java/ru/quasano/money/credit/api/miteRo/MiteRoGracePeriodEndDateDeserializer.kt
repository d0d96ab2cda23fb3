/*
 * Reads a JSON string, drops everything up to and including its first '/', and parses the rest as
 * an ISO date.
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
internal class MiteRoGracePeriodEndDateDeserializer : JsonDeserializer<LocalDate> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDate {
        val rawValue = json.asString
        // Parses the part after the first '/', or the whole value when there is none
        val startIndex = rawValue.indexOf('/')
        // When the slash sits at index 10, parsing starts at index 11. With no slash, indexOf
        // returns -1 and -1 + 1 = 0 keeps the whole text. Any later '/' stays in the parsed text
        // and makes the parse throw.
        return LocalDate.from(DateTimeFormatter.ISO_DATE.parse(rawValue.substring(startIndex + 1)))
    }
}
