/*
 * Carries recipient fields that Gson parses from the JSON keys given in @SerializedName, and
 * passes them between components as a Parcel. The parcel holds, in order, a presence int plus a
 * name for each optional enum, then identifier, then walletNumber, and createFromParcel must read
 * that same sequence.
 */
package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecipientYandexMoneyPhone (
    @SerializedName("type")
    private val type: RecipientType?,
    @SerializedName("identifierType")
    private val identifierType: IdentifierType?,
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("walletNumber")
    val walletNumber: String?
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
            // The reader applies !! to identifier, so a null string at this position throws
            // NullPointerException when the parcel is read back.
            writeString(identifier)
            writeString(walletNumber)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecipientYandexMoneyPhone> {
        override fun createFromParcel(parcel: Parcel): RecipientYandexMoneyPhone {
            val parcelType: RecipientType? = if (parcel.readInt() != 0) RecipientType.valueOf(parcel.readString()!!) else null
            // When the flag is 0 no name follows, so the next readString already returns
            // identifier.
            val parcelIdentifierType: IdentifierType? = if (parcel.readInt() != 0) IdentifierType.valueOf(parcel.readString()!!) else null
            return RecipientYandexMoneyPhone(parcelType, parcelIdentifierType, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<RecipientYandexMoneyPhone?> = arrayOfNulls(size)
    }
}
