/*
 * Stores and queries cached OperationEntity rows per account and removes in-progress incoming
 * transfers. loadOperations and processInTransaction pass the same three ordinals into
 * findByAccountStatusAndTypes and deleteByAccountStatusAndTypes, so reading and then deleting
 * cover the same rows. The other deletes remove rows by operation id, by account, by account and
 * direction, or all rows at once.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import ru.quasano.money.database.entity.OperationEntity
import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationStatus

/**
 * Room access to the cached operations of every account. Status, direction and type are stored as
 * their enum ordinals. Implemented by [OperationDaoImpl].
 */
@Dao
interface OperationDao {

    @Query("SELECT * FROM OperationEntity WHERE account_id = :accountId")
    fun findByAccount(accountId: String): List<OperationEntity>

    /**
     * A row whose key is already stored is replaced instead of making the insert fail; insertAll
     * does the same for each entity in the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOperation(entity: OperationEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<OperationEntity>)

    /**
     * Deletes the account's uncompleted operations: incoming transfers, protected or not, that are
     * still in progress.
     */
    @Transaction
    fun processInTransaction(key: String) {
        // Status and types are compared as ordinals, so reordering the constants of
        // OperationStatus or Operation.Type changes which stored rows match.
        deleteByAccountStatusAndTypes(
            key,
            OperationStatus.IN_PROGRESS.ordinal,
            Operation.Type.INCOMING_TRANSFER.ordinal,
            Operation.Type.INCOMING_TRANSFER_PROTECTED.ordinal
        )
    }

    /**
     * Reads the account's uncompleted operations, the rows [processInTransaction] deletes.
     */
    fun loadOperations(key: String): List<OperationEntity> =
        findByAccountStatusAndTypes(
            key,
            OperationStatus.IN_PROGRESS.ordinal,
            Operation.Type.INCOMING_TRANSFER.ordinal,
            Operation.Type.INCOMING_TRANSFER_PROTECTED.ordinal
        )

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateOperation(operation: OperationEntity)

    /**
     * An empty id list deletes nothing.
     */
    @Query("DELETE FROM OperationEntity where operation_id in (:operationIds)")
    fun deleteByIds(operationIds: List<String>)

    @Query("DELETE FROM OperationEntity where account_id = :accountId")
    fun deleteByAccount(accountId: String)

    @Query("DELETE FROM OperationEntity where account_id = :accountId AND direction = :direction")
    fun deleteByAccountAndDirection(accountId: String, direction: Int)

    /**
     * The parentheses keep the OR inside the account and status filter; without them any row of
     * the second type would match in every account, whatever its status.
     */
    @Query("DELETE FROM OperationEntity WHERE account_id = :accountId AND status = :status AND (type = :type OR type = :operationType)")
    fun deleteByAccountStatusAndTypes(accountId: String, status: Int, type: Int, operationType: Int)

    @Query("DELETE FROM OperationEntity")
    fun clear()

    @Query("SELECT * FROM OperationEntity WHERE account_id = :accountId AND status = :status AND (type = :type OR type = :operationType)")
    fun findByAccountStatusAndTypes(accountId: String, status: Int, type: Int, operationType: Int): List<OperationEntity>

    /**
     * Returns null when no row has this operation id.
     */
    @Query("SELECT * FROM OperationEntity WHERE operation_id = :operationId")
    fun findById(operationId: String): OperationEntity?

    @Query("SELECT * FROM OperationEntity WHERE account_id = :accountId AND title LIKE '%' || :title || '%'")
    fun searchByAccountAndTitle(accountId: String, title: String): List<OperationEntity>
}
