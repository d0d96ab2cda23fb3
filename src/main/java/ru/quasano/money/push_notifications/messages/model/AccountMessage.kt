package ru.quasano.money.push_notifications.messages.model

import account.api.AccountInfoSource

/**
 * All messages, which is related only to [Account], should implement this class.
 */
abstract class AccountMessage protected constructor() : Message(null), AccountInfoSource {

    /**
     * Returns related account id.
     */
    abstract fun getAccountId(): String

    /**
     * Both account and id route through getAccountId, so subclasses supply only that one value.
     */
    override val account: String
        get() {
            return getAccountId()
        }

    override fun getId(): String {
        return getAccountId()
    }
}
