/*
 * Adapts a suspending payment storage to the blocking PaymentDao interface and runs each call in
 * the given database scope. Writes are launched and return at once, while reads block the caller
 * until the storage answers, so a count made right after an insert may not see it yet.
 */
package ru.quasano.money.database.repositories

import app.dao.PaymentDao
import app.database.dao.PaymentStorage
import app.datetime.format.DateFormatter
import datetime.DateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import ru.quasano.money.database.entity.PaymentEntity

class PaymentDatabaseRepositoryImpl(
    private val dao: PaymentStorage,
    private val databaseScope: CoroutineScope
) : PaymentDao {

    override fun insert(payment: PaymentEntity) {
        databaseScope.launch {
            dao.insert(payment)
        }
    }

    override fun deleteByAccountId(accountId: String) {
        databaseScope.launch {
            dao.deleteByAccountId(accountId)
        }
    }

    /**
     * Only returned rows whose amount is at least minAmount are counted: with minAmount 100, a
     * payment of 100 counts and one of 99.99 does not.
     */
    override fun countSince(accountId: String, fromDate: DateTime, minAmount: BigDecimal): Int {
        return runBlocking(databaseScope.coroutineContext) {
            // a date without a millisecond value counts no transactions
            dao.getSince(accountId, DateFormatter.toMillis(fromDate) ?: return@runBlocking 0)
                .filter { it.amount >= minAmount }
                .size
        }
    }

    override fun isEmpty(): Boolean {
        return runBlocking(databaseScope.coroutineContext) {
            dao.getCount() == 0
        }
    }

}
