/*
 * Describes a recipient known by an identifier, with an optional recipient type, an optional
 * identifier kind and an optional wallet number, filled by Gson and carried as a Recipient
 * Parcelable. Each of the two nullable enums gets a 0/1 marker, followed by its constant name when
 * present; identifier and walletNumber then follow as strings. writeToParcel and the creator must
 * keep this four-step order, since the parcel has no field tags.
 */
package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal class RecipientYandexMoneyEmail(
    @SerializedName("type")
    private val type: RecipientType?,
    @SerializedName("identifierType")
    private val identifierType: IdentifierType?,
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("walletNumber")
    val walletNumber: String?
) : Recipient() {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipientYandexMoneyEmail) return false
        if (type != other.type) return false
        // identifierType is private but still part of equality, so two recipients with the same
        // identifier but different kinds are unequal.
        if (identifierType != other.identifierType) return false
        if (identifier != other.identifier) return false
        if (walletNumber != other.walletNumber) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (identifierType?.hashCode() ?: 0)
        result = 31 * result + identifier.hashCode()
        result = 31 * result + (walletNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecipientYandexMoneyEmail(type=$type, identifierType=$identifierType, identifier=$identifier, walletNumber=$walletNumber)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        // With type null and identifierType EMAIL, the parcel gets 0, then 1 and "EMAIL", then the
        // two strings.
        if (identifierType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(identifierType.name)
        }
        parcel.writeString(identifier)
        parcel.writeString(walletNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipientYandexMoneyEmail> = RecipientYandexMoneyEmailCreator()
    }

    internal class RecipientYandexMoneyEmailCreator : Parcelable.Creator<RecipientYandexMoneyEmail> {

        override fun createFromParcel(parcel: Parcel): RecipientYandexMoneyEmail {
            val type = if (parcel.readInt() == 0) null else parcel.readString()!!.let { RecipientType.valueOf(it) }
            // Each marker is read before its name, so a 0 marker leaves the next string for the
            // following field. identifier must be non-null, or the !! check throws.
            val identifierType = if (parcel.readInt() == 0) null else parcel.readString()!!.let { IdentifierType.valueOf(it) }
            val identifier = parcel.readString()!!
            val walletNumber = parcel.readString()
            return RecipientYandexMoneyEmail(type, identifierType, identifier, walletNumber)
        }

        override fun newArray(size: Int): Array<RecipientYandexMoneyEmail?> {
            return arrayOfNulls(size)
        }
    }
}
