/*
 * Holds a recipient made of type, identifierType and identifier, filled by Gson from the
 * @SerializedName keys and copied through a Parcel. The parcel has no walletNumber and ends after
 * identifier, so writeToParcel and CREATOR.createFromParcel handle exactly these three fields in
 * the same order.
 */
package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecipientYandexMoneyWalletNumber (
    @SerializedName("type")
    private val type: RecipientType?,
    @SerializedName("identifierType")
    private val identifierType: IdentifierType?,
    @SerializedName("identifier")
    val identifier: String
) : Recipient() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.run {
            // 0 marks a null enum, 1 is followed by its name
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(type.name)
            }
            if (identifierType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(identifierType.name)
            }
            // This is the last value written, and createFromParcel stops after reading it.
            writeString(identifier)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecipientYandexMoneyWalletNumber> {
        override fun createFromParcel(parcel: Parcel): RecipientYandexMoneyWalletNumber {
            // Each enum takes one int, plus one string when that int is nonzero; valueOf throws on
            // an unknown name.
            val parcelType: RecipientType? = if (parcel.readInt() != 0) RecipientType.valueOf(parcel.readString()!!) else null
            val parcelIdentifierType: IdentifierType? = if (parcel.readInt() != 0) IdentifierType.valueOf(parcel.readString()!!) else null
            return RecipientYandexMoneyWalletNumber(parcelType, parcelIdentifierType, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RecipientYandexMoneyWalletNumber?> = arrayOfNulls(size)
    }
}
