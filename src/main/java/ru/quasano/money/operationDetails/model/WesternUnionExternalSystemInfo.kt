/*
 * Holds an external-system record's system and operationId, and flattens it to a Parcel and back:
 * writeToParcel writes the system's constant name and then operationId, and CREATOR reads them
 * back in that same order.
 */
package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WesternUnionExternalSystemInfo(
    @SerializedName("system")
    override val type: ExternalSystemType,
    @SerializedName("operationId")
    override val operationId: String
) : ExternalSystemInfo() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.run {
            // type is non-null, so its bare constant name is written with no presence flag;
            // renaming an ExternalSystemType constant changes the written value.
            writeString(type.name)
            writeString(operationId)
        }
    }

    companion object CREATOR : Parcelable.Creator<WesternUnionExternalSystemInfo> {
        override fun createFromParcel(parcel: Parcel): WesternUnionExternalSystemInfo {
            // Reads system, then operationId, as written. A null string or an unknown system name
            // throws.
            return WesternUnionExternalSystemInfo(ExternalSystemType.valueOf(parcel.readString()!!), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WesternUnionExternalSystemInfo?> = arrayOfNulls(size)
    }
}
