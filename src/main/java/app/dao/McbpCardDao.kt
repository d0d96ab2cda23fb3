/*
 * Declares storage for McbpCard entities: reads and deletes go by account id, while updates and
 * removal address a card by digitalizedId.
 */
package app.dao

import ru.quasano.money.database.entity.McbpCardEntity

interface McbpCardDao {

    fun insert(card: McbpCardEntity)

    fun deleteAll()

    fun deleteByAccountId(accountId: String)

    fun getByAccountId(accountId: String): McbpCardEntity
    fun setProlongatedCloseDate(digitalizedId: String, prolongatedCloseDate: String)

    fun setSuggested(digitalizedId: String, shouldBeSuggested: Boolean)
    fun remove(digitalizedId: String)
}
