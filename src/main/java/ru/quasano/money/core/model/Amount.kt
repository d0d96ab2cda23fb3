/*
 * Holds a money sum as a BigDecimal paired with a currency, read from JSON by Gson and passed
 * through Android Parcels. The "currency" key goes through CurrencyTypeAdapter, and parceling
 * delegates the currency part to YmCurrency.
 */
package ru.quasano.money.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Amount(

    @SerializedName("value")
    val value: BigDecimal,

    @JsonAdapter(CurrencyTypeAdapter::class)
    @SerializedName("currency")
    val currencyCode: YmCurrency

): Parcelable {

    override fun describeContents() = 0

    /**
     * The value is written as a Serializable and then the currency as its code string, and
     * createFromParcel must read them back in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeSerializable(value)
        currencyCode.writeToParcel(out, flags)
    }

    class AmountCreator : Parcelable.Creator<Amount> {

        override fun createFromParcel(parcel: Parcel): Amount = Amount(
            value = parcel.readSerializable() as BigDecimal,
            currencyCode = YmCurrency.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Amount?> = arrayOfNulls(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Amount> = AmountCreator()

    }
}
