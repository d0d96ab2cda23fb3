/*
 * Holds a notice that an offer for an account will expire soon, which Gson reads from the keys
 * account and campaign_id. The account property returns the account id, while getId returns the
 * campaign id. Equals and hashCode combine both values.
 */
package ru.quasano.money.push_notifications.messages.model

import com.google.gson.annotations.SerializedName
import account.api.AccountInfoSource

/**
 * This message notifies user that a loan offer will be expired soon.
 */
class OfferWillExpireMessage protected constructor() : Message(null), AccountInfoSource {

    /**
     * Returns loan offer id.
     */
    fun getCampaignId(): String {
        return campaignId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OfferWillExpireMessage) {
            return false
        }

        val that = other
        // Both ids must match, so the same campaign on two accounts gives two unequal messages.
        return accountId == that.accountId &&
                campaignId == that.campaignId
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + campaignId.hashCode()
        return result
    }

    override fun toString(): String {
        return "OfferWillExpireMessage(accountId=$accountId, campaignId=$campaignId)"
    }

    override val account: String
        get() {
            return accountId
        }

    /**
     * The campaign id, not the account id, serves as the message id, so notices for one campaign
     * on different accounts share an id.
     */
    override fun getId(): String {
        return campaignId
    }

    @SerializedName("account")
    private lateinit var accountId: String

    @SerializedName("campaign_id")
    private lateinit var campaignId: String
}
