/*
 * Sealed base for operation messages: subclasses supply operation id, amount, currency and account
 * id, and the base answers account with the account id and getId with the operation id.
 */
package ru.quasano.money.push_notifications.messages.model

import java.math.BigDecimal
import account.api.AccountInfoSource
import ru.quasano.money.core.model.Currency

sealed class AbstractOperationMessage protected constructor() : Message(null), AccountInfoSource {

    abstract val operationId: String

    abstract val amount: BigDecimal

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
