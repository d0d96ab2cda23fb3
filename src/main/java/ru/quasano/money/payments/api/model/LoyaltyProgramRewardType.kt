/*
 * Reward kinds, each bound to its JSON string for Gson.
 */
package ru.quasano.money.payments.api.model

import com.google.gson.annotations.SerializedName

enum class LoyaltyProgramRewardType {
    @SerializedName("Bonus")
    BONUS,
    @SerializedName("RandomBonus")
    RANDOM_BONUS
}
