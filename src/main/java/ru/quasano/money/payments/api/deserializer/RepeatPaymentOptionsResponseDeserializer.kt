/*
 * Parses a repeat-payment-options reply into an error response, or into a success response holding
 * a list of options and a string map of payment parameters. deserialize checks for "error" first.
 * Otherwise parseItems walks the "items" array and picks the concrete option class from each
 * item's "type", and parsePaymentParameters reads "paymentParameters" as a Map<String, String>.
 * Items whose type does not resolve to a RepeatPaymentType are dropped rather than failing the
 * whole reply.
 */
package ru.quasano.money.payments.api.deserializer

import app.payments.errors.parseError
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import paymentoptions.AmountEditableRepeatPaymentOption
import paymentoptions.RepeatPaymentOption
import paymentoptions.RepeatPaymentOptionShowcase
import payments.api.dto.RepeatPaymentOptionsErrorResponse
import payments.api.dto.RepeatPaymentOptionsResponse
import payments.api.dto.RepeatPaymentOptionsSuccessResponse
import ru.quasano.money.payments.api.model.RepeatPaymentType
import java.lang.reflect.Type

internal class RepeatPaymentOptionsResponseDeserializer : JsonDeserializer<RepeatPaymentOptionsResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RepeatPaymentOptionsResponse {
        val jsonObject = json.asJsonObject
        return if (jsonObject.has("error")) {
            val error = jsonObject.parseError(context)
            RepeatPaymentOptionsErrorResponse(error)
        } else {
            // Items are parsed before parameters, so a reply without an "items" array fails here
            // before "paymentParameters" is looked at.
            val items = parseItems(json, context)
            val paymentParameters = parsePaymentParameters(json, context)
            RepeatPaymentOptionsSuccessResponse(items, paymentParameters)
        }
    }

    private fun parseItems(json: JsonElement, context: JsonDeserializationContext): List<RepeatPaymentOption> {
        val jsonArray = json.asJsonObject.get("items").asJsonArray
        // 10 is only the starting capacity; the ArrayList grows past it when the array holds more
        // items.
        val result = ArrayList<RepeatPaymentOption>(VALUE_COLLECTION_SIZE)
        for (item in jsonArray) {
            // the item's "type" member selects the concrete option class; items with a missing or
            // unknown type are skipped
            if (context.deserialize<RepeatPaymentType?>(item.asJsonObject.get("type"), RepeatPaymentType::class.java) == null) {
                continue
            }
            // The type is read again here; the guard above has already ensured it is non-null.
            val type = parseRepeatPaymentType(item, context)
            // The when covers both RepeatPaymentType constants, so it needs no else branch and
            // yields a value for every item that passed the guard.
            val repeatPaymentOption = when (type) {
                RepeatPaymentType.SHOWCASE -> {
                    // The cast widens the concrete showcase object back to RepeatPaymentOption so
                    // both branches yield the list's element type.
                    context.deserialize<RepeatPaymentOption>(item, RepeatPaymentOptionShowcase::class.java) as RepeatPaymentOption
                }
                RepeatPaymentType.PAYMENT_PARAMETERS -> {
                    context.deserialize<RepeatPaymentOption>(
                        item,
                        AmountEditableRepeatPaymentOption::class.java
                    ) as RepeatPaymentOption
                }
            }
            result.add(repeatPaymentOption)
        }
        return result
    }

    private fun parsePaymentParameters(
        json: JsonElement,
        context: JsonDeserializationContext
    ): Map<String, String> {
        // The anonymous TypeToken subclass keeps the String type arguments of the map at runtime,
        // which a plain Map class object would lose.
        return context.deserialize(
            json.asJsonObject.get("paymentParameters"),
            object : TypeToken<Map<String, String>>() {}.getType()
        )
    }

    private fun parseRepeatPaymentType(json: JsonElement, context: JsonDeserializationContext): RepeatPaymentType {
        return context.deserialize(json.asJsonObject.get("type"), RepeatPaymentType::class.java)
    }

    private companion object {
        /**
         * Used only as the initial capacity of the items list.
         */
        const val VALUE_COLLECTION_SIZE = 10
    }
}
