/*
 * Declares payment storage; countSince counts an account's payments from a given date, filtered by
 * a minimum amount.
 */
package app.dao

import datetime.DateTime
import java.math.BigDecimal
import ru.quasano.money.database.entity.PaymentEntity

interface PaymentDao {

    fun insert(payment: PaymentEntity)

    fun deleteByAccountId(accountId: String)

    fun countSince(accountId: String, fromDate: DateTime, minAmount: BigDecimal): Int

    fun isEmpty(): Boolean
}
