/*
 * Parcels an account profile type together with two flags, for a direct login and a multi-account
 * switch, as an enum name string followed by two ints; all three have defaults.
 */
package com.vk.superapp.api.dto.auth

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.sdk.auth.AccountProfileType

data class AuthTarget(
    val accountProfileType: AccountProfileType = AccountProfileType.NORMAL,
    val isDirectLogin: Boolean = false,
    val isMultiAccountSwitch: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountProfileType.name)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isDirectLogin) 1 else 0)
        parcel.writeInt(if (isMultiAccountSwitch) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthTarget> {
        /**
         * valueOf throws if the stored name matches no constant, and the !! throws on a null
         * string.
         */
        override fun createFromParcel(parcel: Parcel): AuthTarget = AuthTarget(
            accountProfileType = AccountProfileType.valueOf(parcel.readString()!!),
            isDirectLogin = parcel.readInt() != 0,
            isMultiAccountSwitch = parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<AuthTarget?> = arrayOfNulls(size)
    }
}
