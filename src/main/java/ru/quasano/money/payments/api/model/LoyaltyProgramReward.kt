/*
 * Sealed base for reward kinds. Gson always reads it through LoyaltyProgramRewardDeserializer.
 */
package ru.quasano.money.payments.api.model

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(LoyaltyProgramRewardDeserializer::class)
sealed class LoyaltyProgramReward : Parcelable {

    abstract val type: LoyaltyProgramRewardType

}
