/*
 * Adapts YmAccountDao to YmAccountRepository. getAll and getCount block the caller through
 * runBlocking on databaseScope's context and return the DAO's result. Each write is started with
 * launch and returns at once. A read made right after a write may therefore not see that write
 * yet, and a failed write does not reach the caller.
 */
package ru.quasano.money.database.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.dao.YmAccountRepository
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.database.dao.YmAccountDao
import ru.quasano.money.database.entity.YmAccountEntity

class YmAccountRepositoryImpl(
        private val dao: YmAccountDao,
        private val databaseScope: CoroutineScope
) : YmAccountRepository {
    /**
     * Like the other writes, this returns before the deletion runs, and any error goes to the
     * scope rather than to this caller.
     */
    override fun deleteByName(accountName: String) {
        databaseScope.launch {
            dao.deleteByName(accountName)
        }
    }

    override fun getAll(): List<YmAccountEntity> {
        return runBlocking(databaseScope.coroutineContext) {
            dao.getAll()
        }
    }

    override fun insert(ymAccountEntity: YmAccountEntity) {
        databaseScope.launch {
            dao.insert(ymAccountEntity)
        }
    }

    override fun delete(account: YmAccountEntity) {
        databaseScope.launch {
            dao.delete(account)
        }
    }

    override fun update(ymAccountEntity: YmAccountEntity) {
        databaseScope.launch {
            dao.update(ymAccountEntity)
        }
    }

    /**
     * Passes AccountInfo straight to the DAO's upsert without first mapping it to an entity.
     */
    override fun saveAccountInfo(accountInfo: AccountInfo) {
        databaseScope.launch {
            dao.upsert(accountInfo)
        }
    }

    override fun updateLogin(accountName: String, newLogin: String) {
        databaseScope.launch {
            dao.updateLogin(accountName, newLogin)
        }
    }

    override fun getCount(): Int {
        return runBlocking(databaseScope.coroutineContext) {
            dao.getCount()
        }
    }
}
