/*
 * Room row for an account keyed by account name, holding login details, account info, dates and
 * three tokens kept in BLOB columns. The tokens are ByteArray values, so equals, hashCode and
 * toString are written by hand to work on array contents. equals and hashCode read the same
 * fields, which keeps the hashes of equal objects equal.
 */
package ru.quasano.money.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class YmAccountEntity(
    @PrimaryKey
    @ColumnInfo(name = "account_name")
    val accountName: String,
    @ColumnInfo(name = "login")
    val login: String?,
    @ColumnInfo(name = "account_info")
    val accountInfo: String,
    @ColumnInfo(name = "passport_token", typeAffinity = ColumnInfo.BLOB)
    val passportToken: ByteArray?,
    @ColumnInfo(name = "access_token", typeAffinity = ColumnInfo.BLOB)
    val accessToken: ByteArray,
    @ColumnInfo(name = "aux_token", typeAffinity = ColumnInfo.BLOB)
    val auxToken: ByteArray,
    @ColumnInfo(name = "uid")
    val uid: String?,
    @ColumnInfo(name = "reg_date")
    val regDate: Long?,
    @ColumnInfo(name = "auth_date")
    val authDate: Long
) {

    // Token arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class here, so the call returns false.
        if (javaClass != other?.javaClass) return false

        other as YmAccountEntity

        if (accountName != other.accountName) return false
        if (login != other.login) return false
        if (accountInfo != other.accountInfo) return false
        // passportToken may be null: two nulls match, a null against an array does not, and two
        // arrays are compared byte by byte.
        if (passportToken != null) {
            if (other.passportToken == null) return false
            if (!passportToken.contentEquals(other.passportToken)) return false
        } else if (other.passportToken != null) return false
        // accessToken and auxToken are never null, so contentEquals is called on them directly.
        if (!accessToken.contentEquals(other.accessToken)) return false
        if (!auxToken.contentEquals(other.auxToken)) return false
        if (uid != other.uid) return false
        if (regDate != other.regDate) return false
        return authDate == other.authDate
    }

    override fun hashCode(): Int {
        // Each step is result = 31 * result + fieldHash; for field hashes 1 then 2 this gives 31 *
        // 1 + 2 = 33, and Int overflow simply wraps.
        var result = accountName.hashCode()
        result = 31 * result + (login?.hashCode() ?: 0)
        result = 31 * result + accountInfo.hashCode()
        // A null passportToken adds 0, and arrays add contentHashCode, so objects that are equal
        // under equals get the same hash.
        result = 31 * result + (passportToken?.contentHashCode() ?: 0)
        result = 31 * result + accessToken.contentHashCode()
        result = 31 * result + auxToken.contentHashCode()
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (regDate?.hashCode() ?: 0)
        result = 31 * result + authDate.hashCode()
        return result
    }

    /**
     * contentToString writes each array's bytes in brackets and writes a null passportToken as
     * null.
     */
    override fun toString(): String =
        "YmAccountEntity(accountName=$accountName, login=$login, accountInfo=$accountInfo, " +
            "passportToken=${passportToken.contentToString()}, accessToken=${accessToken.contentToString()}, " +
            "auxToken=${auxToken.contentToString()}, uid=$uid, regDate=$regDate, authDate=$authDate)"
}
