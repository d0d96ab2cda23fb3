/*
 * Holds an auth confirmation's device, browser, ip and time strings as a Parcelable, so it can
 * travel in an Android Bundle or Intent; writeToParcel writes the fields and CREATOR reads them
 * back.
 */
package ru.quasano.money.auth_confirm.domain

import android.os.Parcel
import android.os.Parcelable

data class AuthConfirmData(val device: String,
                           val browser: String,
                           val ip: String,
                           val time: String): Parcelable {
    companion object {
// Parcelable Java-compatible CREATOR
@JvmField
val CREATOR: Parcelable.Creator<AuthConfirmData> = object : Parcelable.Creator<AuthConfirmData> {
// The reads follow the write order in writeToParcel exactly, and a null string fails here through
// !!.
override fun createFromParcel(parcel: Parcel): AuthConfirmData = AuthConfirmData(
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
parcel.readString()!!,
)

override fun newArray(size: Int): Array<AuthConfirmData?> = arrayOfNulls(size)
}
}
override fun describeContents(): Int = 0

override fun writeToParcel(out: Parcel, flags: Int) {
out.writeString(device)
out.writeString(browser)
out.writeString(ip)
out.writeString(time)
}
}
