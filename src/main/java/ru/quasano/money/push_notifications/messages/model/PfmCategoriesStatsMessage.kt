/*
 * Holds a category-statistics notice for one account, which Gson fills from the key account.
 * getAccountId passes that id to AccountMessage, which returns it as both account and getId.
 */
package ru.quasano.money.push_notifications.messages.model

import com.google.gson.annotations.SerializedName

/**
 * Message related to PFM categories statics in accounts.
 */
class PfmCategoriesStatsMessage : AccountMessage() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // This class check makes a goals or last-month message for the same account unequal to
        // this one.
        if (other !is PfmCategoriesStatsMessage) {
            return false
        }

        val that = other
        return accountId == that.accountId
    }

    override fun hashCode(): Int {
        return accountId.hashCode()
    }

    override fun toString(): String {
        return "PfmCategoriesStatsMessage(accountId=$accountId)"
    }

    override fun getAccountId(): String {
        return accountId
    }

    @SerializedName("account")
    private lateinit var accountId: String
}
