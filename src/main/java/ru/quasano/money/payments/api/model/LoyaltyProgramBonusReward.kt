/*
 * Describes a bonus-type loyalty reward: a reward type, bonus amount and bonus percent as
 * BigDecimal, and an optional cashback type and description. It extends LoyaltyProgramReward and
 * overrides its type. Parceling writes the type by name, both BigDecimals as Serializable, the
 * cashback type behind a presence flag and the description directly. CREATOR reads them back in
 * that exact order.
 */
package ru.quasano.money.payments.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * bonusAmount and cashbackType have no getters; they are reachable only through equals, hashCode,
 * toString and parceling.
 */
class LoyaltyProgramBonusReward(
    @SerializedName("type") override val type: LoyaltyProgramRewardType,
    @SerializedName("bonusAmount") private val bonusAmount: BigDecimal,
    @SerializedName("bonusPercent") private val bonusPercent: BigDecimal,
    @SerializedName("cashbackType") private val cashbackType: LoyaltyProgramBonusCashbackType?,
    @SerializedName("cashbackDescription") private val cashbackDescription: String?
) : LoyaltyProgramReward() {

    fun getBonusPercent(): BigDecimal {
        return bonusPercent
    }

    fun getCashbackDescription(): String? {
        return cashbackDescription
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // type is non-null, so it is written without a flag and read back with valueOf, which
        // throws if the name matches no constant.
        out.writeString(type.name)
        // Serializable form keeps a BigDecimal's scale, so 1.50 comes back as 1.50, not 1.5.
        out.writeSerializable(bonusAmount)
        out.writeSerializable(bonusPercent)
        // the optional cashback type is preceded by a flag: 0 for null, 1 for a present value
        if (cashbackType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(cashbackType.name)
        }
        out.writeString(cashbackDescription)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyProgramBonusReward) return false
        if (type != other.type) return false
        // BigDecimal equality is scale-sensitive, so rewards with bonus amounts 1.0 and 1.00
        // compare unequal.
        if (bonusAmount != other.bonusAmount) return false
        if (bonusPercent != other.bonusPercent) return false
        if (cashbackType != other.cashbackType) return false
        if (cashbackDescription != other.cashbackDescription) return false
        return true
    }

    override fun hashCode(): Int {
        // type and both BigDecimals are non-null and hashed directly; only the two optional fields
        // fall back to 0.
        var result = type.hashCode()
        result = 31 * result + bonusAmount.hashCode()
        result = 31 * result + bonusPercent.hashCode()
        result = 31 * result + (cashbackType?.hashCode() ?: 0)
        result = 31 * result + (cashbackDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoyaltyProgramBonusReward(type=$type, bonusAmount=$bonusAmount, bonusPercent=$bonusPercent, cashbackType=$cashbackType, cashbackDescription=$cashbackDescription)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyProgramBonusReward> =
            object : Parcelable.Creator<LoyaltyProgramBonusReward> {
                override fun createFromParcel(parcel: Parcel): LoyaltyProgramBonusReward {
                    val type: LoyaltyProgramRewardType = LoyaltyProgramRewardType.valueOf(parcel.readString()!!)
                    // readSerializable returns a plain Serializable, so each value is cast back to
                    // BigDecimal in the same order it was written.
                    val bonusAmount: BigDecimal = parcel.readSerializable() as BigDecimal
                    val bonusPercent: BigDecimal = parcel.readSerializable() as BigDecimal
                    val cashbackType: LoyaltyProgramBonusCashbackType? =
                        if (parcel.readInt() == 0) null else LoyaltyProgramBonusCashbackType.valueOf(parcel.readString()!!)
                    // The description is read last with no flag, matching writeToParcel, where the
                    // string call encodes null itself.
                    val cashbackDescription: String? = parcel.readString()

                    return LoyaltyProgramBonusReward(
                        type,
                        bonusAmount,
                        bonusPercent,
                        cashbackType,
                        cashbackDescription
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<LoyaltyProgramBonusReward>(size)

            }
    }
}
