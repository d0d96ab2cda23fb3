/*
 * Carries card details looked up by alias: Gson fills the fields from the JSON keys shown, and the
 * object travels between Android components as a Parcelable. Equality, hashing and the text form
 * all cover the same four fields. writeToParcel and CREATOR.createFromParcel must stay in step:
 * three strings come first, then an int presence flag, and then the card type's constant name only
 * when the flag is 1.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data model of additional information about the card by alias
 *
 * @property id alias
 * @property title card name
 * @property issuerName issuing bank
 * @property cardType card type
 */
class BrabeNorInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("issuerName")
    val issuerName: String?,
    @SerializedName("cardType")
    val cardType: BankCardType?
) : Parcelable {

    /**
     * Two instances are equal only when all four fields match, with null matching null, so
     * hashCode must use the same fields to keep equal objects in the same hash bucket.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrabeNorInfo) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (issuerName != other.issuerName) return false
        if (cardType != other.cardType) return false
        return true
    }

    /**
     * Combines the fields in declaration order with the usual multiplier of 31, and a null field
     * adds 0. For example, with only id set, the result is id.hashCode() multiplied by 31 three
     * times.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (issuerName?.hashCode() ?: 0)
        result = 31 * result + (cardType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BrabeNorInfo(" +
                "id=$id, " +
                "title=$title, " +
                "issuerName=$issuerName, " +
                "cardType=$cardType" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(issuerName)
        // The reader checks this flag before it reads a string, so writing the name without the
        // flag, or the flag without the name, would shift every later read.
        if (cardType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(cardType.name)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BrabeNorInfo> =
            object : Parcelable.Creator<BrabeNorInfo> {
                // Reads the fields in write order. A null id throws NullPointerException through
                // !!, and valueOf throws IllegalArgumentException if the stored name matches no
                // BankCardType constant.
                override fun createFromParcel(parcel: Parcel): BrabeNorInfo = BrabeNorInfo(
                    id = parcel.readString()!!,
                    title = parcel.readString(),
                    issuerName = parcel.readString(),
                    cardType = if (parcel.readInt() == 0) null else BankCardType.valueOf(parcel.readString()!!)
                )

                // Used by the framework to size arrays of this type; every slot starts as null.
                override fun newArray(size: Int): Array<BrabeNorInfo?> = arrayOfNulls(size)
            }
    }
}
