/*
 * Holds a goals notice for one account, which Gson fills from the key account. getAccountId gives
 * that id to AccountMessage, where it serves as both account and getId.
 */
package ru.quasano.money.push_notifications.messages.model

import com.google.gson.annotations.SerializedName

/**
 * Message related to PFM goals in accounts.
 */
class PfmGoalsMessage : AccountMessage() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class check keeps a stats message for the same account unequal to this one.
        if (other !is PfmGoalsMessage) {
            return false
        }

        val that = other
        return accountId == that.accountId
    }

    override fun hashCode(): Int {
        return accountId.hashCode()
    }

    override fun toString(): String {
        return "PfmGoalsMessage(accountId=$accountId)"
    }

    override fun getAccountId(): String {
        return accountId
    }

    @SerializedName("account")
    private lateinit var accountId: String
}
