/*
 * Gson deserializer for SuggestedRenreMexResponse that builds the success case by hand instead of
 * through the context. With an error key, the body is handed to parseErrorEntity and wrapped.
 * Otherwise the currencies array is read element by element, and each string becomes a YmCurrency
 * inside a SuggestedCurrency, keeping the array order.
 */
package ru.quasano.money.renreMex.api.deserializer

import app.errors2.parseErrorEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import currency.account.model.SuggestedCurrency
import currency.accounts.model.SuggestedRenreMexErrorResponse
import currency.accounts.model.SuggestedRenreMexResponse
import currency.accounts.model.SuggestedRenreMexSuccessResponse
import java.lang.reflect.Type
import ru.quasano.money.core.model.YmCurrency

class SuggestedRenreMexResponseDeserializer : JsonDeserializer<SuggestedRenreMexResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SuggestedRenreMexResponse {
        return when {
            // Error bodies go through parseErrorEntity instead of the context.
            json.asJsonObject.has("error") ->
                SuggestedRenreMexErrorResponse(json.asJsonObject.parseErrorEntity(context))
            else -> {
                // Returns null when currencies is absent, so the size call below then throws; a
                // value that is not an array throws ClassCastException here.
                val suggestedCurrenciesElements =
                    json.asJsonObject.getAsJsonArray("currencies")
                // Presized to the array length, so the list never grows while being filled.
                val suggestedCurrencies =
                    ArrayList<SuggestedCurrency>(suggestedCurrenciesElements.size())
                suggestedCurrenciesElements.forEach {
                    // Each element is read as a string: ["USD","EUR"] yields two entries in that
                    // order, while an object or array element throws.
                    suggestedCurrencies.add(SuggestedCurrency(YmCurrency(it.asString)))
                }
                // An empty currencies array gives a success response with an empty list.
                SuggestedRenreMexSuccessResponse(suggestedCurrencies)
            }
        }
    }
}
