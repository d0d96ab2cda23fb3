/*
 * Carries a balance breakdown as BigDecimal amounts. Gson fills it from snake_case JSON keys, and
 * it travels between Android components as a Parcelable. Total and available are required, while
 * the other four amounts may be null.
 */
package ru.quasano.money.account.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Details of user balance
 *
 * @property total            total balance
 * @property available        available balance
 * @property depositionPending pending deposition
 * @property blocked          blocked balance
 * @property debt             user's debt
 * @property hold             amount of transactions on hold
 */
data class BalanceDetails @JvmOverloads constructor(
        @SerializedName(value = "total")
        val total: BigDecimal,
        @SerializedName(value = "available")
        val available: BigDecimal,
        @SerializedName(value = "deposition_pending")
        val depositionPending: BigDecimal?,
        @SerializedName(value = "blocked")
        val blocked: BigDecimal?,
        @SerializedName(value = "debt")
        val debt: BigDecimal?,
        @SerializedName(value = "hold")
        val hold: BigDecimal?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each amount is written as a Serializable in constructor order, and the parcel stores no
     * field names. BalanceDetailsCreator must therefore read them in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(this.total)
        out.writeSerializable(this.available)
        out.writeSerializable(this.depositionPending)
        out.writeSerializable(this.blocked)
        out.writeSerializable(this.debt)
        out.writeSerializable(this.hold)
    }

    class BalanceDetailsCreator : Parcelable.Creator<BalanceDetails> {
        override fun createFromParcel(parcel: Parcel): BalanceDetails {
            // The first two casts are to non-null BigDecimal, so a null there fails the cast. The
            // last four casts accept null, which matches the nullable fields written by
            // writeToParcel.
            return BalanceDetails(parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?)
        }

        override fun newArray(size: Int): Array<BalanceDetails?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * EMPTY has zero total and available and null for the four optional amounts, so code that
     * reads it must still handle those nulls.
     */
    companion object {

        /**
         * Parcelable constructor
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BalanceDetails> = BalanceDetailsCreator()

        /**
         * Empty balance details
         */
        val EMPTY = BalanceDetails(BigDecimal.ZERO, BigDecimal.ZERO, null, null, null, null)
    }
}
