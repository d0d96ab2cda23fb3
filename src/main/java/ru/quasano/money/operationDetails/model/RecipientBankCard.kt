/*
 * Describes a card recipient: an optional recipient type and a PanFragment, both filled by Gson
 * and carried between components as a Recipient Parcelable. The parcel holds a 0/1 marker, then
 * the type name when the marker is 1, then the PanFragment fields written inline. The creator
 * reads them back in that order.
 */
package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Информация о получателе при переводе на карту.
 */
internal class RecipientBankCard(
    @SerializedName("type")
    private val type: RecipientType?,
    @SerializedName("panFragment")
    val panFragment: PanFragment
) : Recipient() {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipientBankCard) return false
        if (type != other.type) return false
        if (panFragment != other.panFragment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + panFragment.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecipientBankCard(type=$type, panFragment=$panFragment)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        // The fragment is written directly rather than through writeParcelable, so no class name
        // is stored, and the creator reads it back with PanFragment.CREATOR.
        panFragment.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipientBankCard> = RecipientBankCardCreator()
    }

    internal class RecipientBankCardCreator : Parcelable.Creator<RecipientBankCard> {
        override fun createFromParcel(parcel: Parcel): RecipientBankCard {
            // A parcel starting with 1 and "BANK_CARD" yields BANK_CARD. A parcel starting with 0
            // yields null, and the next read already belongs to the fragment.
            val type = if (parcel.readInt() == 0) null else parcel.readString()!!.let { RecipientType.valueOf(it) }
            val panFragment = PanFragment.CREATOR.createFromParcel(parcel)
            return RecipientBankCard(type, panFragment)
        }

        override fun newArray(size: Int): Array<RecipientBankCard?> {
            return arrayOfNulls(size)
        }
    }
}
