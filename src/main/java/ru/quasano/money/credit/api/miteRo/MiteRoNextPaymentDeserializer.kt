/*
 * Reads a JSON array of payment objects and builds a MiteRoNextPayment from its first element,
 * returning null when the array is empty. The date is parsed here as ISO text. The amount and the
 * optional penalty are passed back to the Gson context, so they go through whatever adapter is
 * registered for MonetaryAmount.
 */
package ru.quasano.money.credit.api.miteRo

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import miteRo.MiteRoNextPayment
import ru.quasano.money.payments.api.model.MonetaryAmount

@StabilityInferred(parameters = 0)
internal class MiteRoNextPaymentDeserializer : JsonDeserializer<MiteRoNextPayment?> {
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
    ): MiteRoNextPayment? {
        // The final-payment reader takes the last element, but this one takes the first and
        // ignores the rest.
        return json.asJsonArray.firstOrNull()?.let {
            val jsonObject = it.asJsonObject
            val date = LocalDate.from(DateTimeFormatter.ISO_DATE.parse(jsonObject["date"].asString))
            val payment = context.deserialize<MonetaryAmount>(
                    jsonObject["amount"],
                    MonetaryAmount::class.java
            )
            // A missing "penalty" key leaves the penalty null instead of failing.
            val penalty = jsonObject["penalty"]?.let { json -> context.deserialize<MonetaryAmount>(json, MonetaryAmount::class.java)
            }
            MiteRoNextPayment(date, payment, penalty)
        }
    }
}
