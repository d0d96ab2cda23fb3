/*
 * Filters stored account rows against one account info, as a plain function from row to Boolean.
 */
package ru.quasano.money.database.dao

import app.mapping.toAccountInfo
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.database.entity.YmAccountEntity

internal class UpdateAccountInfoPredicate(
    private val accountInfo: AccountInfo
) : (YmAccountEntity) -> Boolean {
    override fun invoke(raw: YmAccountEntity): Boolean =
        raw.toAccountInfo().let {
            // A row passes only for the same account with unequal info, so an identical row is
            // rejected.
            it.account == accountInfo.account && it != accountInfo
        }
}
