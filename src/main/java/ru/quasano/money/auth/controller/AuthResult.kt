/*
 * Carries a login result with its consent, migration and identification flags, and makes it
 * Parcelable by hand. writeToParcel and AuthResultCreator must keep exactly the same field order.
 * Booleans travel as ints, and the nullable identificationAccessible is written as a presence int
 * followed by its value.
 */
package ru.quasano.money.auth.controller

import android.os.Parcel
import android.os.Parcelable
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.api.account.model.UserAccount

public data class AuthResult(
    val passportToken: String,
    val userAccount: UserAccount,
    val tmxSessionId: String? = null,
    var marketingNewsLetterByEmailAccepted: Boolean = false,
    var marketingNewsLetterByPhoneAccepted: Boolean = false,
    val userHasMigrated: Boolean = false,
    val oauthResult: OauthResult? = null,
    val identificationAccessible: Boolean? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(passportToken)
        out.writeParcelable(userAccount, flags)
        out.writeString(tmxSessionId)
        out.writeInt(if (marketingNewsLetterByEmailAccepted) 1 else 0)
        out.writeInt(if (marketingNewsLetterByPhoneAccepted) 1 else 0)
        out.writeInt(if (userHasMigrated) 1 else 0)
        out.writeParcelable(oauthResult, flags)
        // The encoding is null as [0], true as [1,1] and false as [1,0]; the reader consumes the
        // second int only when the first is nonzero.
        if (identificationAccessible == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (identificationAccessible) 1 else 0)
        }
    }
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AuthResult> = AuthResultCreator()
    }

    public class AuthResultCreator : Parcelable.Creator<AuthResult> {
        /**
         * passportToken and userAccount are asserted non-null, so a parcel missing either throws
         * on read. Any nonzero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): AuthResult = AuthResult(
            passportToken = parcel.readString()!!,
            userAccount = parcel.readParcelable(AuthResult::class.java.classLoader)!!,
            tmxSessionId = parcel.readString(),
            marketingNewsLetterByEmailAccepted = parcel.readInt() != 0,
            marketingNewsLetterByPhoneAccepted = parcel.readInt() != 0,
            userHasMigrated = parcel.readInt() != 0,
            oauthResult = parcel.readParcelable(AuthResult::class.java.classLoader),
            identificationAccessible = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt() != 0
            }
        )

        override fun newArray(size: Int): Array<AuthResult?> = arrayOfNulls(size)
    }
}
