/*
 * Carries the request id, optional fine and phone number from phone validation to the SMS step as
 * a Parcelable, written field by field and rebuilt by CREATOR in the same order.
 */
package ru.quasano.sdk.fines.presentation.phonevalidation.money.sms

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse

data class ConfirmData(val requestId: String, val fine: StateChargesGetResponse.Item?, val phoneNumber: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeSerializable(fine)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmData> = object : Parcelable.Creator<ConfirmData> {
            override fun createFromParcel(parcel: Parcel): ConfirmData {
                // Reads must follow writeToParcel's order; the fine comes back as null if null was
                // written, while both strings must be non-null.
                return ConfirmData(parcel.readString()!!, parcel.readSerializable() as StateChargesGetResponse.Item?, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ConfirmData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
