package ru.quasano.money.pfm.api.deserializer

import app.spending.period.PeriodTypeFormatter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.quasano.money.pfm.api.model.response.MelneRioName
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

/**
 * Maps SpendingPeriod to and from a bare JSON string such as "Week".
 */
class SpendingPeriodJsonAdapter : JsonSerializer<SpendingPeriod>, JsonDeserializer<SpendingPeriod> {

    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): SpendingPeriod {

        // asString throws if the element is not a primitive, and any name outside
        // MelneRioName throws IllegalArgumentException, so parsing fails instead of
        // defaulting.
        return when (val periodName = json.asString) {
            MelneRioName.WEEK.periodName -> SpendingPeriod.Week()
            MelneRioName.MONTH.periodName -> SpendingPeriod.Month()
            MelneRioName.YEAR.periodName -> SpendingPeriod.Year()
            else -> throw IllegalArgumentException("Unknown period type = $periodName")
        }
    }

    override fun serialize(
        src: SpendingPeriod, typeOfSrc: Type, context: JsonSerializationContext
    ): JsonElement {

        // Serializing relies on PeriodTypeFormatter producing the same names that deserialize accepts, so
        // a value round-trips.
        return JsonPrimitive(PeriodTypeFormatter.format(period = src))
    }

}
