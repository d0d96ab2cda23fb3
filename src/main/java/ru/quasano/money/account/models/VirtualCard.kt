package ru.quasano.money.account.models

import android.os.Parcel
import android.os.Parcelable
import card.mcbp.BaseCard
import com.google.gson.annotations.SerializedName

/**
 * Virtual card of the account, as listed under "virtual_cards" of the account info.
 *
 * @property cardId      virtual card id
 * @property panFragment fragment of card number
 * @property type        card brand
 * @property state       card state
 */
data class VirtualCard(
    @SerializedName("id")
    val cardId: String,
    @SerializedName("pan_fragment")
    val panFragment: String,
    @SerializedName("type")
    val type: CardBrand?,
    @SerializedName("state")
    val state: State?
) : BaseCard(), Parcelable {

    override fun rawId(): String = cardId

    override fun rawNumber(): String = panFragment

    override fun rawBrand(): CardBrand? = type

    enum class State(val code: String) {
        @SerializedName("active") ACTIVE("active"),
        @SerializedName("active_no_pin") ACTIVE_NO_PIN("active_no_pin"),
        @SerializedName("awaiting_activation") AWAITING_ACTIVATION("awaiting_activation"),
        @SerializedName("blocked") BLOCKED("blocked"),
        @SerializedName("unknown") UNKNOWN("unknown")
    }

    override fun describeContents(): Int = 0

    /**
     * Field order must match createFromParcel; a 0/1 marker precedes the brand and the state so
     * that null can be told apart.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardId)
        out.writeString(panFragment)
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(type.ordinal)
        }
        if (state == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(state.name)
        }
    }

    class VirtualCardCreator : Parcelable.Creator<VirtualCard> {
        override fun createFromParcel(parcel: Parcel): VirtualCard {
            return VirtualCard(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else CardBrand.values()[parcel.readInt()],
                if (parcel.readInt() == 0) null else State.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<VirtualCard?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VirtualCard> = VirtualCardCreator()
    }
}
