/*
 * Pairs a decimal value with a currency, and can be filled by Gson or sent through a Parcel. The
 * currency JSON goes through MonetaryAmountCurrencyDeserializer, not through Gson's default enum
 * handling. Equality and hashing use both fields, and BigDecimal equality counts scale, so 10.0
 * RUB and 10.00 RUB differ. The value is written to the Parcel before the currency, and
 * createFromParcel reads in that same order.
 */
package ru.quasano.money.payments.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ru.quasano.money.payments.api.deserializer.MonetaryAmountCurrencyDeserializer

class MonetaryAmount(
        @SerializedName("value") val value: BigDecimal,
        @SerializedName("currency")
        @JsonAdapter(MonetaryAmountCurrencyDeserializer::class)
        val currency: Currency
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonetaryAmount) return false

        if (value != other.value) return false
        if (currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString(): String {
        return "MonetaryAmount(value=$value, currency=$currency)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(value)
        // Stores the constant's name, which Currency.valueOf restores when reading.
        out.writeString(currency.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonetaryAmount> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<MonetaryAmount> {
        override fun createFromParcel(parcel: Parcel): MonetaryAmount {
            // Throws if the currency slot is null or holds an unknown name.
            return MonetaryAmount(parcel.readSerializable() as BigDecimal, Currency.valueOf(checkNotNull(parcel.readString())))
        }

        override fun newArray(size: Int): Array<MonetaryAmount?> {
            return arrayOfNulls(size)
        }

    }
}
