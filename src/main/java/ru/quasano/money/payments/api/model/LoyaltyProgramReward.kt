package ru.quasano.money.payments.api.model

import android.os.Parcelable
import g3.JsonAdapter

/**
 * Every subtype is parsed through this deserializer, which dispatches on the "type" field.
 */
@JsonAdapter(LoyaltyProgramRewardDeserializer::class)
sealed class LoyaltyProgramReward : Parcelable {

    abstract val type: LoyaltyProgramRewardType

}
