/*
 * Wraps the SBP bank storage for blocking callers: getAll waits for its result, while insertAll
 * and deleteAll return before their work finishes.
 */
package ru.quasano.money.database.repositories

import app.database.dao.SbpBankStorage
import app.dao.SbpBankDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.quasano.money.database.entity.SbpBankEntity

class SbpBankRepositoryImpl(
    private val dao: SbpBankStorage,
    private val databaseScope: CoroutineScope
) : SbpBankDao {

    override fun getAll(): List<SbpBankEntity> {
        return runBlocking(databaseScope.coroutineContext) {
            dao.getAll()
        }
    }

    override fun insertAll(banks: List<SbpBankEntity>) {
        databaseScope.launch {
            dao.insertAll(banks)
        }
    }

    /**
     * The clear is not awaited, so a getAll called right after may still return the old banks.
     */
    override fun deleteAll() {
        databaseScope.launch {
            dao.clear()
        }
    }

}
