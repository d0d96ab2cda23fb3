/*
 * Holds a loyalty program type and a debit amount that Gson fills from JSON, and that can be
 * passed between Android components as a Parcelable. Equality and hashing use both fields.
 * writeToParcel and ParcelCreator must agree on one order: the type's enum name as a string first,
 * then the amount as a serialized BigDecimal.
 */
package ru.quasano.money.payments.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class LoyaltyProgramData(
        @SerializedName("type") private val type: LoyaltyProgramType,
        @SerializedName("debitAmount") val debitAmount: BigDecimal
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyProgramData) return false

        if (type != other.type) return false
        // BigDecimal.equals also compares scale, so amounts 1.0 and 1.00 make two instances
        // unequal.
        if (debitAmount != other.debitAmount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + debitAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoyaltyProgramData(type=$type, debitAmount=$debitAmount)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeSerializable(debitAmount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyProgramData> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<LoyaltyProgramData> {
        override fun createFromParcel(parcel: Parcel): LoyaltyProgramData {
            // Reads in the order writeToParcel wrote. checkNotNull fails on a null string, and
            // valueOf throws for a name that LoyaltyProgramType lacks.
            return LoyaltyProgramData(LoyaltyProgramType.valueOf(checkNotNull(parcel.readString())), parcel.readSerializable() as BigDecimal)
        }

        override fun newArray(size: Int): Array<LoyaltyProgramData?> {
            return arrayOfNulls(size)
        }

    }
}
