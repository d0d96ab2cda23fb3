package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.database.model.ShowcaseWithScidEntity
import ru.quasano.money.database.entity.ScidEntity
import ru.quasano.money.database.entity.ShowcaseRepresentationEntity

/**
 * Room access to the showcase representations and the scids linked to them. Implemented by
 * [RoomShowcaseDao].
 */
@Dao
interface ShowcaseDao {

    @Transaction
    @Query("SELECT * from ShowcaseRepresentationEntity t1 join ScidEntity t2 on t1.id = t2.showcase_id where t2.scid = :scid")
    fun findByScid(scid: Long): ShowcaseWithScidEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertScids(scids: List<ScidEntity>)

    @Query("DELETE FROM ShowcaseRepresentationEntity")
    fun deleteAllShowcases()

    @Query("DELETE FROM ScidEntity")
    fun deleteAllScids()

    /**
     * Returns the row id of the inserted showcase.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertShowcase(showcaseRepresentationEntity: ShowcaseRepresentationEntity): Long
}
