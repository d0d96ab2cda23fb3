/*
 * Lets an auth account cross process or Intent boundaries as a Parcelable. writeToParcel writes
 * timestamp, displayName, token and description in that order, and Creator reads them back in the
 * same order, so the two must always change together.
 */
package ru.quasano.money.auth

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.auth.model.ParcelableAuthManagerAccount

/**
 * Account of the auth SDK: [timestamp] holds the passport uid, [token] the login and
 * [description] the avatar URL.
 */
data class AuthManagerUserAccount(
    override val timestamp: Long,
    override val displayName: String,
    override val token: String,
    override val description: String?
) : ParcelableAuthManagerAccount {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timestamp)
        parcel.writeString(displayName)
        parcel.writeString(token)
        parcel.writeString(description)
    }

    /**
     * Uses !! on displayName and token, so a parcel with null in either slot throws
     * NullPointerException. Only description may be null.
     */
    class Creator : Parcelable.Creator<AuthManagerUserAccount> {
        override fun createFromParcel(parcel: Parcel): AuthManagerUserAccount {
            return AuthManagerUserAccount(
                timestamp = parcel.readLong(),
                displayName = parcel.readString()!!,
                token = parcel.readString()!!,
                description = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AuthManagerUserAccount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthManagerUserAccount> = Creator()
    }

}
