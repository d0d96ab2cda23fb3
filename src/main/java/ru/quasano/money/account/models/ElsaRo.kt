package ru.quasano.money.account.models

import android.os.Parcel
import android.os.Parcelable
import card.mcbp.BaseCard
import com.google.gson.annotations.SerializedName

/**
 * Linked with account user's card details
 *
 * @property cardId     linked card id
 * @property panFragment fragment of card number
 * @property type         card brand
 */
data class ElsaRo @JvmOverloads constructor(
        @SerializedName(value = "id")
        val cardId: String,
        @SerializedName(value = "pan_fragment")
        val panFragment: String,
        @SerializedName(value = "type")
        val type: CardBrand?
) : BaseCard(), Parcelable {

    /**
     * Exposes the card fields under the names BaseCard expects: id, number fragment and brand.
     */
    override fun rawId(): String = cardId

    override fun rawNumber(): String = panFragment

    override fun rawBrand(): CardBrand? = type

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.cardId)
        out.writeString(this.panFragment)
        // A 0/1 marker precedes the brand so that null can be told apart; the ordinal is written only
        // when the marker is 1.
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.type.ordinal)
        }
    }

    class ElsaRoCreator : Parcelable.Creator<ElsaRo> {
        override fun createFromParcel(parcel: Parcel): ElsaRo {
            return ElsaRo(
                    checkNotNull(parcel.readString()),
                    checkNotNull(parcel.readString()),
                    if (parcel.readInt() == 0) null else CardBrand.values()[parcel.readInt()]
            )
        }

        override fun newArray(size: Int): Array<ElsaRo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        /**
         * Parcelable constructor
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ElsaRo> = ElsaRoCreator()
    }
}
