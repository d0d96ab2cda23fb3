/*
 * Holds a bank's id and display name, read from JSON by Gson and passed between Android components
 * as a Parcelable. The parcel holds the two strings in constructor order, and equals and hashCode
 * both use exactly these two fields.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SbpBank(
    @SerializedName("bankId")
    val bankId: String,

    @SerializedName("bankName")
    val bankName: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbpBank) return false

        if (bankId != other.bankId) return false
        if (bankName != other.bankName) return false

        return true
    }

    /**
     * Both fields are non-null, so no null guard is needed, unlike the optional fields of the
     * other models.
     */
    override fun hashCode(): Int {
        var result = bankId.hashCode()
        result = 31 * result + bankName.hashCode()
        return result
    }

    override fun toString(): String {
        return "SbpBank(bankId=$bankId, bankName=$bankName)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankId)
        parcel.writeString(bankName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SbpBank> = object : Parcelable.Creator<SbpBank> {
            // Reads bankId then bankName, matching writeToParcel; a null string in the parcel
            // fails at the !! check with a NullPointerException.
            override fun createFromParcel(parcel: Parcel): SbpBank {
                return SbpBank(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SbpBank?> {
                return arrayOfNulls(size)
            }
        }
    }
}
