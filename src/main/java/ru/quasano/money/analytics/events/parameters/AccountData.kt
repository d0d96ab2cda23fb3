/*
 * Marks an event with an auth flag and, when both the account status and type are known, adds them
 * as well; the two strings are parceled and read back in the same order.
 */
package ru.quasano.money.analytics.events.parameters

import android.os.Parcel
import android.os.Parcelable

class AccountData(private val accountStatus: String?, private val accountType: String?) : EventParameter {

    override fun describeContents(): Int {
        return 0
    }

    override fun addToMap(attributes: MutableMap<String, Any>) {
        // Both values must be non-null to count as authorised; if either is null only auth=false
        // is written, so the !! below cannot fail.
        val authorised = accountStatus != null && accountType != null

        attributes["auth"] = authorised
        if (authorised) {
            attributes["accountStatus"] = accountStatus!!
            attributes["accountType"] = accountType!!
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountStatus)
        parcel.writeString(accountType)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable lookup
     * needs; nulls written come back as nulls.
     */
    companion object CREATOR : Parcelable.Creator<AccountData> {
        override fun createFromParcel(parcel: Parcel): AccountData {
            return AccountData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AccountData?> {
            return arrayOfNulls(size)
        }
    }
}
