/*
 * Pairs a BigDecimal amount with a currency, reading the currency from JSON through
 * CurrencyCodeDeserializer, and carries the pair across Android parcels. Equality uses BigDecimal
 * equals, so 1.0 and 1.00 in the same currency are not equal. The value is parceled as a
 * Serializable and the currency by its name. MonetaryAmountCreator reads them back in that order
 * and rebuilds the currency with valueOf, so the name written must be one that valueOf accepts.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ru.quasano.money.transfers.api.deserializer.CurrencyCodeDeserializer

class MonetaryAmount(
    @SerializedName("value")
    val value: BigDecimal,
    @JsonAdapter(CurrencyCodeDeserializer::class)
    @SerializedName("currency")
    val currency: CurrencyCode
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonetaryAmount) return false

        if (value != other.value) return false
        if (currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        // The BigDecimal hash also depends on scale, which keeps it consistent with equals above.
        var result = value.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString(): String {
        return "MonetaryAmount(value=$value, currency=$currency)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(value)
        dest.writeString(currency.name)
    }

    class MonetaryAmountCreator : Parcelable.Creator<MonetaryAmount> {
        override fun createFromParcel(source: Parcel): MonetaryAmount {
            return MonetaryAmount(
                source.readSerializable() as BigDecimal,
                CurrencyCode.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<MonetaryAmount?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonetaryAmount> = MonetaryAmountCreator()
    }
}
