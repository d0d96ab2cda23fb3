/*
 * Sealed base for SBP messages that adds an operation date to the amount, currency and ids
 * subclasses supply. account returns accountId and getId returns operationId. SbpOutgoingMessage
 * below binds these abstract properties to JSON fields.
 */
package ru.quasano.money.push_notifications.messages.model

import java.math.BigDecimal
import java.util.Date
import account.api.AccountInfoSource
import ru.quasano.money.core.model.Currency

sealed class AbstractSbpMessage protected constructor() : Message(null), AccountInfoSource {

    abstract val sbpOperationDateTimeIso: Date

    abstract val amount: BigDecimal

    abstract val operationId: String

    abstract val currency: Currency

    abstract val accountId: String

    override val account: String
        get() {
            return accountId
        }

    override fun getId(): String {
        return operationId
    }
}
