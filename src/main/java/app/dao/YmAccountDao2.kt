/*
 * Declares account storage under the YmAccountRepository name. Rows are YmAccountEntity, delete
 * works by entity or by account name, and the login is updated by account name.
 */
package app.dao

import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.database.entity.YmAccountEntity

interface YmAccountRepository {
    fun insert(ymAccountEntity: YmAccountEntity)

    fun update(ymAccountEntity: YmAccountEntity)

    fun getAll(): List<YmAccountEntity>

    fun getCount(): Int

    fun delete(account: YmAccountEntity)

    fun deleteByName(accountName: String)

    fun saveAccountInfo(accountInfo: AccountInfo)

    fun updateLogin(accountName: String, newLogin: String)
}
