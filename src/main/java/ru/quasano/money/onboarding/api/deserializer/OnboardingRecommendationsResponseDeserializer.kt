/*
 * Converts a recommendations JSON body into either an error response or a success response that
 * holds typed onboarding items. If the object has an error key, the whole object is deserialized
 * as the error type. Otherwise, for each element of the items array, the type field is read first,
 * and that type decides how the element becomes an item. Types that have fields go through the
 * Gson context. Types without fields map to shared singleton objects.
 */
package ru.quasano.money.onboarding.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import onboarding.recommendations.OnboardingRecommendationsErrorResponse
import onboarding.recommendations.OnboardingRecommendationsResponse
import onboarding.recommendations.SuccessResponse
import ru.quasano.money.onboarding.api.model.LoyaltyCard
import ru.quasano.money.onboarding.api.model.MainScreenButton
import ru.quasano.money.onboarding.api.model.Offers
import ru.quasano.money.onboarding.api.model.OnboardingItem
import ru.quasano.money.onboarding.api.model.OnboardingItemType
import ru.quasano.money.onboarding.api.model.SelectTheme
import ru.quasano.money.onboarding.api.model.TopUpWallet
import ru.quasano.money.onboarding.api.model.VirtualCard
import java.lang.reflect.Type

/**
 * Deserializer for [OnboardingRecommendationsResponse].
 */
internal class OnboardingRecommendationsResponseDeserializer : JsonDeserializer<OnboardingRecommendationsResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): OnboardingRecommendationsResponse {
        val asJsonObject = json.asJsonObject
        // This check comes first, so a body that has both error and items is treated as an error.
        if (asJsonObject.has("error")) {
            return context.deserialize(asJsonObject, OnboardingRecommendationsErrorResponse::class.java)
        }

        // An items array is required: if the key is missing, asJsonArray is called on null and
        // deserialization fails.
        val items = asJsonObject.get("items").asJsonArray
        val infoList = mutableListOf<OnboardingItem>()
        items.forEach { item ->
            val type: OnboardingItemType? = context.deserialize(
                item.asJsonObject.get("type"),
                OnboardingItemType::class.java
            )

            // A type that is unknown or absent arrives as null and reaches the else branch, where
            // it is dropped. For example, items typed Offers and an unrecognised string produce a
            // list that holds only Offers.
            val result: OnboardingItem? = when (type) {
                OnboardingItemType.MAIN_SCREEN_BUTTON -> context.deserialize(
                    item.asJsonObject,
                    MainScreenButton::class.java
                )
                OnboardingItemType.LOYALTY_CARD -> LoyaltyCard
                OnboardingItemType.VIRTUAL_CARD -> context.deserialize(
                    item.asJsonObject,
                    VirtualCard::class.java
                )
                OnboardingItemType.OFFERS -> Offers
                OnboardingItemType.TOP_UP_WALLET -> TopUpWallet
                OnboardingItemType.SELECT_THEME -> context.deserialize(
                    item.asJsonObject,
                    SelectTheme::class.java
                )
                else -> null
            }

            if (result != null) {
                infoList.add(result)
            }
        }
        return SuccessResponse(infoList)
    }
}
