/*
 * Holds a money value together with its currency. Gson reads it from the "value" and "currency"
 * keys, and it also travels between Android components as a Parcelable. writeToParcel and
 * OperationAmountCreator must use the same order: value first as a Serializable, then currency as
 * a Parcelable.
 */
package ru.quasano.money.wallet.model.pendingConfirmations

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ru.quasano.money.core.model.CurrencyTypeAdapter
import ru.quasano.money.core.model.YmCurrency

data class OperationAmount (
    @SerializedName("value") val value: BigDecimal,
    @SerializedName("currency")
    @JsonAdapter(CurrencyTypeAdapter::class) val currency: YmCurrency,
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(value)
        dest.writeParcelable(currency, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationAmount> = OperationAmountCreator()
    }

    class OperationAmountCreator : Parcelable.Creator<OperationAmount> {
        /**
         * Reads fields in the same order writeToParcel writes them. A null currency in the parcel
         * throws at the !!.
         */
        override fun createFromParcel(source: Parcel): OperationAmount = OperationAmount(
            value = source.readSerializable() as BigDecimal,
            currency = source.readParcelable(OperationAmount::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<out OperationAmount?> = arrayOfNulls(size)
    }
}
