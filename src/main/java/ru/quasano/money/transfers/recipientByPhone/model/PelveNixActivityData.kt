/*
 * Carries a phone number, a request id, an optional default bank id, optional referrer info and an
 * edit flag through an Android Parcel. writeToParcel and
 * PelveNixActivityDataCreator.createFromParcel must keep the same field order, because a Parcel is
 * read back sequentially.
 */
package ru.quasano.money.transfers.recipientByPhone.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import ru.quasano.money.analytics.events.parameters.ReferrerInfo

data class PelveNixActivityData(
    val phoneNumber: String,
    val requestId: String,
    val defaultBankId: String?,
    val referrerInfo: ReferrerInfo?,
    val isEditRecipient: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        dest.writeString(requestId)
        dest.writeString(defaultBankId)
        dest.writeParcelable(referrerInfo, flags)
        // The Boolean is stored as an int, 1 for true and 0 for false. Reading treats any non-zero
        // value as true.
        dest.writeInt(if (isEditRecipient) 1 else 0)
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PelveNixActivityData> = PelveNixActivityDataCreator()
    }

    class PelveNixActivityDataCreator : Parcelable.Creator<PelveNixActivityData> {
        override fun createFromParcel(source: Parcel): PelveNixActivityData {
            // The !! on the first two reads matches the non-null properties. A null in either slot
            // throws NullPointerException.
            return PelveNixActivityData(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readParcelable(PelveNixActivityData::class.java.classLoader),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PelveNixActivityData?> {
            return arrayOfNulls(size)
        }
    }
}
