/*
 * Holds a cancellation push message whose three private fields Gson fills by reflection through
 * the protected no-argument constructor. notificationType keeps a Message.Type read from
 * notification_type, while the Message constructor itself gets null.
 */
package ru.quasano.money.push_notifications.messages.model

import account.api.AccountInfoSource
import com.google.gson.annotations.SerializedName

class CancellationMessage protected constructor() : Message(null), AccountInfoSource {

    /**
     * lateinit fields left out of the JSON stay unset. Reading one, as account, getId, equals,
     * hashCode and toString all do, throws UninitializedPropertyAccessException.
     */
    @SerializedName("account")
    private lateinit var accountId: String

    @SerializedName("request_id")
    private lateinit var requestId: String

    @SerializedName("notification_type")
    private lateinit var notificationType: Message.Type

    override val account: String
        get() {
            return accountId
        }

    override fun getId(): String {
        return requestId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancellationMessage) return false

        if (accountId != other.accountId) return false
        if (requestId != other.requestId) return false
        if (notificationType != other.notificationType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + notificationType.hashCode()
        return result
    }

    override fun toString(): String {
        return "CancellationMessage(accountId=$accountId, requestId=$requestId, " +
                "notificationType=$notificationType)"
    }
}
