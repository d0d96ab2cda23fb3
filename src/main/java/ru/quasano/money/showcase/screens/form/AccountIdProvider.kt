/*
 * Wraps a plain account identifier string as an AccountIdSource.
 */
package ru.quasano.money.showcase.screens.form

import ru.quasano.money.showcase.widget.showcase2.AccountIdSource

class AccountIdProvider(override val accountId: String) : AccountIdSource
