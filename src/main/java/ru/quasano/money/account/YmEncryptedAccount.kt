/*
 * Describes a read-only account that can be listed for display and passed in a Parcel. Its display
 * name and description come from the login, the account number and the account info's avatar.
 */
package ru.quasano.money.account

import android.os.Parcelable
import datetime.DateTime
import card.mcbp.DisplayItem
import card.mcbp.PassportUid
import ru.quasano.money.account.models.AccountInfo

interface YmEncryptedAccount : DisplayItem, Parcelable {
    val accountInfo: AccountInfo
    val accountName: String
    val accountNumber: String
    val formattedAccountNumber: String
    val login: String?
    override val displayName: String
        get() {
            // Copied to a local so the null check can smart-cast an interface property; a null or
            // empty login shows the grouped account number instead.
            val login = login
            return if (login.isNullOrEmpty()) formattedAccountNumber else login
        }
    val passportUid: PassportUid
    /**
     * Null when the account info has no avatar.
     */
    override val description: String?
        get() = accountInfo.avatar?.url
    val regDate: DateTime?
    val authDate: DateTime
    val auxToken: String
}
