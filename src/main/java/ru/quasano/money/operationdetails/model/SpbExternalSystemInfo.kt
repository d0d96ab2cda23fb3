package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable
import g3.c_2

data class SpbExternalSystemInfo(
    @c_2("system")
    override val system: ExternalSystemType,
    @c_2("operationId")
    override val operationId: String,
    @c_2("paymentPurpose")
    val paymentPurpose: String?
) : ExternalSystemInfo() {

    override fun describeContents(): Int = 0

    /**
     * system is non-null, so it is written as its bare name with no presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.run {
            writeString(system.name)
            writeString(operationId)
            writeString(paymentPurpose)
        }
    }

    companion object CREATOR : Parcelable.Creator<SpbExternalSystemInfo> {
        override fun createFromParcel(parcel: Parcel): SpbExternalSystemInfo {
            // Reads in the order written. Only paymentPurpose may come back null.
            return SpbExternalSystemInfo(ExternalSystemType.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<SpbExternalSystemInfo?> = arrayOfNulls(size)
    }
}
