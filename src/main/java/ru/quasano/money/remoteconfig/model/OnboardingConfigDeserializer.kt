/*
 * Builds an OnboardingConfig from a JSON array by mapping each object to a Promo. Mapping uses the
 * Gson from GsonProvider rather than the passed context, and array order is kept.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import network.converter.GsonProvider
import java.lang.reflect.Type

class OnboardingConfigDeserializer : JsonDeserializer<OnboardingConfig> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): OnboardingConfig {
        val jsonArray = json.asJsonArray
        val promos = mutableListOf<Promo>()

        // A non-object element, such as a string, throws from asJsonObject and aborts the whole
        // list.
        jsonArray.forEach { item ->
            val jsonObject = item.asJsonObject
            val promo = GsonProvider.getGson()
                .fromJson(jsonObject, Promo::class.java)

            if (promo != null) {
                promos.add(promo)
            }
        }

        return OnboardingConfig(promos)
    }
}
