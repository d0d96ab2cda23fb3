/*
 * Declares bulk-only storage for Sbp bank entities: insert all, read all, delete all.
 */
package app.dao

import ru.quasano.money.database.entity.SbpBankEntity

interface SbpBankDao {

    fun insertAll(banks: List<SbpBankEntity>)

    fun getAll(): List<SbpBankEntity>

    fun deleteAll()
}
