/*
 * Reads a JSON array of objects and returns the date of its last element as a LocalDate, or null
 * when the array is empty.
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
internal class MiteRoFinalPaymentDateDeserializer : JsonDeserializer<LocalDate?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDate? {
        // Only the last element counts, so the array's order decides the final date. A JSON value
        // that is not an array throws.
        return json.asJsonArray.lastOrNull()?.let {
            // The element must be an object whose "date" key holds an ISO date string. A missing
            // key makes this line throw.
            LocalDate.from(DateTimeFormatter.ISO_DATE.parse(it.asJsonObject["date"].asString))
        }
    }
}
