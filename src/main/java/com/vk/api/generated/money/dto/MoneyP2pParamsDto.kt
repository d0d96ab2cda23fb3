/*
 * Carries the limits for a peer-to-peer payment, a currency code and an intro flag. All four
 * fields are required, Gson fills them from the annotated keys, and they pass through a Parcel in
 * the fixed order minAmount, maxAmount, currency, showIntro.
 */
package com.vk.api.generated.money.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class MoneyP2pParamsDto(
    @SerializedName("min_amount")
    public val minAmount: Int,
    @SerializedName("max_amount")
    public val maxAmount: Int,
    @SerializedName("currency")
    public val currency: String,
    @SerializedName("show_intro")
    public val showIntro: Boolean
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(minAmount)
        out.writeInt(maxAmount)
        out.writeString(currency)
        // The flag is stored as an int, with true written as 1 and false as 0; on reading, any
        // nonzero value counts as true.
        out.writeInt(if (showIntro) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MoneyP2pParamsDto> = object : Parcelable.Creator<MoneyP2pParamsDto> {
            public override fun createFromParcel(parcel: Parcel): MoneyP2pParamsDto = MoneyP2pParamsDto(
                minAmount = parcel.readInt(),
                maxAmount = parcel.readInt(),
                currency = parcel.readString()!!,
                showIntro = parcel.readInt() != 0
            )

            public override fun newArray(size: Int): Array<MoneyP2pParamsDto?> = arrayOfNulls(size)
        }
    }
}
