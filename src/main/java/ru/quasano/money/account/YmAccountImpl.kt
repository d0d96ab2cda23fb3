/*
 * Holds one account's details and tokens as an immutable value. It can be built from arguments,
 * from a YmAccount.Builder or from a Parcel, and it can be turned back into a builder or written
 * to a Parcel. The Parcel write and the Parcel constructor must keep the same field order, because
 * fields are read back by position only. Equality and hashing cover all nine stored fields, while
 * toString hides the three tokens.
 */
package ru.quasano.money.account

import android.os.Parcel
import android.os.Parcelable
import datetime.DateTime
import card.mcbp.PassportUid
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.core.utils.parc.ParcelDecimals

class YmAccountImpl : YmAccount {
    override val accountInfo: AccountInfo
    override val accountName: String
    override val login: String?
    override val passportUid: PassportUid
    override val regDate: DateTime?
    override val authDate: DateTime
    override val accessToken: String
    override val auxToken: String
    /**
     * Exposed only as accountId, and writeToParcel writes it through that getter.
     */
    private val passportToken: String

    constructor(
        accountInfo: AccountInfo,
        accountName: String,
        login: String?,
        passportToken: String,
        accessToken: String,
        auxToken: String,
        passportUid: PassportUid,
        regDate: DateTime?,
        authDate: DateTime,
    ) {
        this.accountInfo = accountInfo
        this.accountName = accountName
        this.login = login
        this.passportToken = passportToken
        this.accessToken = accessToken
        this.auxToken = auxToken
        this.passportUid = passportUid
        this.regDate = regDate
        this.authDate = authDate
    }

    /**
     * Throws NullPointerException when any required builder field is unset; only login and regDate
     * may be null.
     */
    constructor(builder: YmAccount.Builder) : this(
        builder.accountInfo!!,
        builder.accountName!!,
        builder.login,
        builder.passportToken!!,
        builder.accessToken!!,
        builder.auxToken!!,
        builder.passportUid!!,
        builder.regDate,
        builder.authDate!!
    ) {
    }

    /**
     * The identifier is the passport token itself, so two accounts with the same token have the
     * same accountId.
     */
    override val accountId: String
        get() = passportToken
    /**
     * formattedAccountNumber below groups this from the left, so a 13-character number such as
     * 4100123456789 becomes 4100 1234 5678 9, with a shorter last group.
     */
    override val accountNumber: String
        get() = accountInfo.account

    // account number split into groups of four characters
    override val formattedAccountNumber: String
        get() = accountNumber.chunked(4).joinToString(" ")

    /**
     * Compares every stored field, tokens included, so accounts that differ only in a token are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YmAccountImpl) return false

        if (accountInfo != other.accountInfo) return false
        if (accountName != other.accountName) return false
        if (login != other.login) return false
        if (passportToken != other.passportToken) return false
        if (accessToken != other.accessToken) return false
        if (auxToken != other.auxToken) return false
        if (passportUid != other.passportUid) return false
        if (regDate != other.regDate) return false
        return authDate == other.authDate
    }

    /**
     * Combines the same nine fields as equals, using the usual 31 multiplier; a null login or
     * regDate contributes 0.
     */
    override fun hashCode(): Int {
        var result = accountInfo.hashCode()
        result = 31 * result + accountName.hashCode()
        result = 31 * result + (login?.hashCode() ?: 0)
        result = 31 * result + passportToken.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + auxToken.hashCode()
        result = 31 * result + passportUid.hashCode()
        result = 31 * result + (regDate?.hashCode() ?: 0)
        result = 31 * result + authDate.hashCode()
        return result
    }

    /**
     * The tokens print as *** rather than their values.
     */
    override fun toString(): String {
        return "YmAccountImpl(accountInfo=$accountInfo, accountName=$accountName, login=$login, passportToken=***, accessToken=***, auxToken=***, passportUid=$passportUid, regDate=$regDate, authDate=$authDate)"
    }

    /**
     * Copies every field, so building from the result gives an account equal to this one.
     */
    override fun toBuilder(): YmAccount.Builder {
        return YmAccount.Builder()
            .withAccountInfo(accountInfo)
            .withAccountName(accountName)
            .withLogin(login)
            .withPassportToken(passportToken)
            .withAccessToken(accessToken)
            .withAuxToken(auxToken)
            .withPassportUid(passportUid)
            .withRegDate(regDate)
            .withAuthDate(authDate)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the read order of the Parcel constructor, and accountId puts the
     * passport token in the fourth slot. The uid goes as its long value, and the dates go through
     * ParcelDecimals, which takes the nullable regDate.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(accountInfo, flags)
        dest.writeString(accountName)
        dest.writeString(login)
        dest.writeString(accountId)
        dest.writeString(accessToken)
        dest.writeString(auxToken)
        dest.writeLong(passportUid.value)
        ParcelDecimals.writeDateTime(dest, regDate)
        ParcelDecimals.writeDateTime(dest, authDate)
    }

    /**
     * Reads fields in writeToParcel order. A null where the account info, a required string or
     * authDate should be fails with NullPointerException or IllegalStateException.
     */
    constructor(parcel: Parcel) {
        accountInfo = parcel.readParcelable<AccountInfo>(AccountInfo::class.java.classLoader)!!
        accountName = checkNotNull(parcel.readString())
        login = parcel.readString()
        passportToken = checkNotNull(parcel.readString())
        accessToken = checkNotNull(parcel.readString())
        auxToken = checkNotNull(parcel.readString())
        passportUid = PassportUid(parcel.readLong())
        regDate = ParcelDecimals.readDateTime(parcel)
        authDate = ParcelDecimals.readDateTime(parcel)!!
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field of the class, where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: AccountCreator = AccountCreator()
    }

    class AccountCreator : Parcelable.Creator<YmAccountImpl> {
        override fun createFromParcel(source: Parcel): YmAccountImpl {
            return YmAccountImpl(source)
        }

        override fun newArray(size: Int): Array<YmAccountImpl?> {
            return arrayOfNulls(size)
        }
    }
}
