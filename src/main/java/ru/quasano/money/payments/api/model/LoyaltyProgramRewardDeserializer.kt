/*
 * Builds the right LoyaltyProgramReward subclass from JSON by reading the "type" field first. It
 * then deserializes the whole object again as that subclass.
 */
package ru.quasano.money.payments.api.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class LoyaltyProgramRewardDeserializer : JsonDeserializer<LoyaltyProgramReward> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LoyaltyProgramReward? {
        // A non-object element throws here. A missing or unrecognized type gives null, and the
        // else branch then returns null.
        val type = context.deserialize<LoyaltyProgramRewardType?>(json.asJsonObject.get("type"), LoyaltyProgramRewardType::class.java)
        return when(type) {
            LoyaltyProgramRewardType.BONUS -> context.deserialize(json, LoyaltyProgramBonusReward::class.java)
            LoyaltyProgramRewardType.RANDOM_BONUS -> context.deserialize(json, LoyaltyProgramRandomBonusReward::class.java)
            else -> null
        }
    }
}
