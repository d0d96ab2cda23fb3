/*
 * Implements the random-bonus reward, which has no data except its type. It is Parcelable by
 * writing only the type's enum name and rebuilding the object from that name. Equality and hashing
 * rest on type alone, so any two instances with the default type are equal.
 */
package ru.quasano.money.payments.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LoyaltyProgramRandomBonusReward(
        @SerializedName("type") override val type: LoyaltyProgramRewardType = LoyaltyProgramRewardType.RANDOM_BONUS
) : LoyaltyProgramReward() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyProgramRandomBonusReward) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "LoyaltyProgramRandomBonusReward(type=$type)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyProgramRandomBonusReward> = ParcelCreator()
    }

    class ParcelCreator: Parcelable.Creator<LoyaltyProgramRandomBonusReward> {
        override fun createFromParcel(parcel: Parcel): LoyaltyProgramRandomBonusReward {
            // Throws if the string slot is null or holds a name that LoyaltyProgramRewardType
            // lacks.
            return LoyaltyProgramRandomBonusReward(LoyaltyProgramRewardType.valueOf(checkNotNull(parcel.readString())))
        }

        override fun newArray(size: Int): Array<LoyaltyProgramRandomBonusReward?> {
            return arrayOfNulls(size)
        }

    }
}
