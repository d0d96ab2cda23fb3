package ru.quasano.money.showcase.screens.form

import ru.quasano.money.showcase.widget.showcase2.AccountIdSource

/**
 * Returns the fixed id it was built with on every call.
 */
class AccountIdProvider(private val accountId: String) : AccountIdSource {
    override fun getAccountId() = accountId
}
