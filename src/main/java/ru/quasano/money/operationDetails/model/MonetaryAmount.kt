/*
 * Holds an amount that Gson fills from "value" and "currency", with the currency read through
 * CurrencyTypeAdapter, and carries it between Android components as a Parcelable. Equality and
 * hashing use both fields. writeToParcel and MonetaryAmountCreator must use the same field order,
 * since the parcel has no field tags.
 */
package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ru.quasano.money.core.model.CurrencyTypeAdapter
import ru.quasano.money.core.model.YmCurrency

class MonetaryAmount(
    @SerializedName("value")
    val value: BigDecimal,
    @JsonAdapter(CurrencyTypeAdapter::class)
    @SerializedName("currency")
    val currency: YmCurrency
) : Parcelable {
    override fun describeContents() = 0
    /**
     * BigDecimal equality counts scale, so 1.0 and 1.00 in the same currency are not equal here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonetaryAmount) return false
        if (value != other.value) return false
        if (currency != other.currency) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * value.hashCode() + currency.hashCode()
    }

    override fun toString(): String {
        return "MonetaryAmount(value=$value, currency=$currency)"
    }

    /**
     * The value is written as a serialized BigDecimal, then the currency as a nested Parcelable;
     * createFromParcel reads them back in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(value)
        parcel.writeParcelable(currency, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonetaryAmount> = MonetaryAmountCreator()
    }

    internal class MonetaryAmountCreator : Parcelable.Creator<MonetaryAmount> {
        override fun createFromParcel(parcel: Parcel): MonetaryAmount {
            val value = parcel.readSerializable() as BigDecimal
            // The MonetaryAmount class loader is passed so the nested YmCurrency class can be
            // found; a null result fails at the !! check.
            val currency: YmCurrency = parcel.readParcelable<YmCurrency>(MonetaryAmount::class.java.classLoader)!!
            return MonetaryAmount(value, currency)
        }

        override fun newArray(size: Int): Array<MonetaryAmount?> {
            return arrayOfNulls(size)
        }
    }
}
