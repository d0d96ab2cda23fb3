/*
 * Holds a last-month statistics notice for one account, which Gson fills from the key account.
 * getAccountId hands the id to AccountMessage, which uses it for account and getId.
 */
package ru.quasano.money.push_notifications.messages.model

import com.google.gson.annotations.SerializedName

/**
 * Message related to PFM statistics of last month in accounts.
 */
class PfmLastMonthStatsMessage : AccountMessage() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Because of this class check, the two other Pfm messages never equal this one, even with
        // the same account id.
        if (other !is PfmLastMonthStatsMessage) {
            return false
        }

        val that = other
        return accountId == that.accountId
    }

    override fun hashCode(): Int {
        return accountId.hashCode()
    }

    override fun toString(): String {
        return "PfmLastMonthStatsMessage(accountId=$accountId)"
    }

    override fun getAccountId(): String {
        return accountId
    }

    @SerializedName("account")
    private lateinit var accountId: String
}
