/*
 * Wraps a suspending card storage behind the blocking McbpCardDao interface, keyed by digitalized
 * id or account id. Lookups by account id block the caller with runBlocking in the database
 * scope's context; every other method launches its work on that scope and returns immediately, so
 * neither completion nor failure is reported to the caller.
 */
package ru.quasano.money.database.repositories

import app.dao.McbpCardDao
import app.database.dao.McbpCardStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.quasano.money.database.entity.McbpCardEntity

class McbpCardRepositoryImpl(
    private val dao: McbpCardStorage,
    private val databaseScope: CoroutineScope,
) : McbpCardDao {

    override fun remove(digitalizedId: String) {
        databaseScope.launch { dao.remove(digitalizedId) }
    }

    override fun setSuggested(digitalizedId: String, shouldBeSuggested: Boolean) {
        databaseScope.launch { dao.setSuggested(digitalizedId, shouldBeSuggested) }
    }

    override fun setProlongatedCloseDate(digitalizedId: String, prolongatedCloseDate: String) {
        databaseScope.launch { dao.setProlongatedCloseDate(digitalizedId, prolongatedCloseDate) }
    }

    override fun getByAccountId(accountId: String): McbpCardEntity {
        return runBlocking(databaseScope.coroutineContext) { dao.getByAccountId(accountId) }
    }

    override fun deleteAll() {
        databaseScope.launch { dao.clear() }
    }

    override fun deleteByAccountId(accountId: String) {
        databaseScope.launch { dao.deleteByAccountId(accountId) }
    }

    /**
     * Both steps share one coroutine, so the delete completes before the insert begins; two
     * separate launches would give no such order.
     */
    override fun insert(card: McbpCardEntity) {
        // Replaces any card already stored for the same account
        databaseScope.launch { dao.deleteByAccountId(card.accountId); dao.insert(card) }
    }
}
