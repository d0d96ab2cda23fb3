/*
 * Holds an identification result for one account, which Gson reads from the keys account and
 * status. Both the account property and getId return the same accountId. The status defaults to
 * null and stays null when the JSON omits it.
 */
package ru.quasano.money.push_notifications.messages.model

import com.google.gson.annotations.SerializedName
import account.api.AccountInfoSource

/**
 * Serialization class for message, which is produced by identification service.
 */
class IdentificationMessage protected constructor() : Message(null), AccountInfoSource {

    /**
     * Returns status of identification.
     */
    fun getStatus(): IdentificationMessageStatus? {
        return status
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IdentificationMessage) {
            return false
        }

        val that = other
        // The == comparison is null-safe, so two messages that both lack a status are equal when
        // their account ids match.
        return accountId == that.accountId &&
                status == that.status
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        // For a null status, Kotlin's hashCode on a nullable value returns 0, so this line does
        // not throw.
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "IdentificationMessage(accountId=$accountId, status=$status)"
    }

    override val account: String
        get() {
            return accountId
        }

    /**
     * The account id doubles as the message id, so two messages for one account share an id
     * whatever their status.
     */
    override fun getId(): String {
        return accountId
    }

    @SerializedName("account")
    private lateinit var accountId: String

    @SerializedName("status")
    private var status: IdentificationMessageStatus? = null
}
