/*
 * Describes an external-system record whose type, operationId and optional paymentPurpose Gson
 * reads from the keys system, operationId and paymentPurpose. It is copied through a Parcel as
 * three strings in that fixed order.
 */
package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SpbExternalSystemInfo(
    @SerializedName("system")
    override val type: ExternalSystemType,
    @SerializedName("operationId")
    override val operationId: String,
    @SerializedName("paymentPurpose")
    val paymentPurpose: String?
) : ExternalSystemInfo() {

    override fun describeContents(): Int = 0

    /**
     * type is non-null, so it is written as its bare name with no presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.run {
            writeString(type.name)
            writeString(operationId)
            writeString(paymentPurpose)
        }
    }

    companion object CREATOR : Parcelable.Creator<SpbExternalSystemInfo> {
        override fun createFromParcel(parcel: Parcel): SpbExternalSystemInfo {
            // Reads the three strings in the order written; valueOf throws on an unknown name, and
            // a null operationId throws at !!.
            return SpbExternalSystemInfo(ExternalSystemType.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<SpbExternalSystemInfo?> = arrayOfNulls(size)
    }
}
