package ru.quasano.money.auth

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.auth.model.ParcelableAuthManagerAccount

data class AuthManagerUserAccount(
    override val uid: Long,
    override val displayName: String,
    override val login: String,
    override val avatarUrl: String?
) : ParcelableAuthManagerAccount {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel: uid, displayName, login, avatarUrl.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(displayName)
        parcel.writeString(login)
        parcel.writeString(avatarUrl)
    }

    class Creator : Parcelable.Creator<AuthManagerUserAccount> {
        override fun createFromParcel(parcel: Parcel): AuthManagerUserAccount {
            return AuthManagerUserAccount(
                uid = parcel.readLong(),
                displayName = parcel.readString()!!,
                login = parcel.readString()!!,
                avatarUrl = parcel.readString()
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
