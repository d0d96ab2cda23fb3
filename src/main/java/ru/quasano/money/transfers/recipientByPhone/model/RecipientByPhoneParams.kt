/*
 * Carries an optional contact name and a required phone number through a Parcel. Writing and
 * reading both use the same order, with the contact name first.
 */
package ru.quasano.money.transfers.recipientByPhone.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class RecipientByPhoneParams(
    val contactName: String?,
    val phoneNumber: String
) : Parcelable {

    /**
     * Zero means the parcel has no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contactName)
        dest.writeString(phoneNumber)
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipientByPhoneParams> = RecipientByPhoneParamsCreator()
    }

    class RecipientByPhoneParamsCreator : Parcelable.Creator<RecipientByPhoneParams> {

        override fun createFromParcel(source: Parcel): RecipientByPhoneParams {
            // contactName may come back null. phoneNumber is forced non-null with !!, so a null in
            // that slot throws NullPointerException.
            return RecipientByPhoneParams(source.readString(), source.readString()!!)
        }

        override fun newArray(size: Int): Array<RecipientByPhoneParams?> {
            return arrayOfNulls(size)
        }
    }
}
