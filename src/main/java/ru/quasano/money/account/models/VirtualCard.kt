package ru.quasano.money.account.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Virtual card of the account, as listed under "virtual_cards" of the account info.
 *
 * @property cardId      virtual card id
 * @property panFragment fragment of card number
 * @property type        card brand
 */
data class VirtualCard(
    @SerializedName("id")
    val cardId: String,
    @SerializedName("pan_fragment")
    val panFragment: String,
    @SerializedName("type")
    val type: CardBrand?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order must match createFromParcel; a 0/1 marker precedes the brand so that null can be
     * told apart.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardId)
        out.writeString(panFragment)
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
    }

    class VirtualCardCreator : Parcelable.Creator<VirtualCard> {
        override fun createFromParcel(parcel: Parcel): VirtualCard {
            return VirtualCard(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else CardBrand.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<VirtualCard?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VirtualCard> = VirtualCardCreator()
    }
}
