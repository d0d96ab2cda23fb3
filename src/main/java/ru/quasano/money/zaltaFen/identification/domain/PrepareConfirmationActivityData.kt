package ru.quasano.money.zaltaFen.identification.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds two flags recording where a confirmation screen was opened from, both false by default,
 * passed between screens as a Parcelable.
 */
data class PrepareConfirmationActivityData(
        val isFromZaltaFenFlow: Boolean = false,
        val isFromRegistrationProcess: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as ints, 1 for true and 0 for false, with isFromZaltaFenFlow first.
        out.writeInt(if(isFromZaltaFenFlow) 1 else 0)
        out.writeInt(if(isFromRegistrationProcess) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrepareConfirmationActivityData> {
            override fun createFromParcel(parcel: Parcel): PrepareConfirmationActivityData {
                // Any nonzero int reads as true, and the two reads must follow the write order.
                val isFromZaltaFenFlow: Boolean = parcel.readInt() != 0
                val isFromRegistrationProcess: Boolean = parcel.readInt() != 0
                return PrepareConfirmationActivityData(
                        isFromZaltaFenFlow = isFromZaltaFenFlow,
                        isFromRegistrationProcess = isFromRegistrationProcess
                )
            }

            override fun newArray(size: Int): Array<PrepareConfirmationActivityData?> = arrayOfNulls(size)
        }
    }
}
