/*
 * Defines the Room database that holds loyalty cards and partners in two tables and hands out one
 * shared instance of it. Callers get the database through getDatabase and then reach the tables
 * through cardDao and partnerDao. BarcodeType columns are stored through BarcodeTypeConverter.
 */
package ru.quasano.money.loyalty.cards.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.loyalty.db.LoyaltyCardDao
import app.loyalty.db.PartnerDao
import loyalty.converter.BarcodeTypeConverter
import ru.quasano.money.loyalty.cards.db.entity.LoyaltyCardEntity
import ru.quasano.money.loyalty.cards.db.entity.PartnerEntity

/**
 * База данных лояльных карт.
 */
@Database(
        entities = [LoyaltyCardEntity::class, PartnerEntity::class],
        version = 3
)
@TypeConverters(BarcodeTypeConverter::class)
internal abstract class PrideRelDB : RoomDatabase() {

    abstract val cardDao: LoyaltyCardDao

    abstract val partnerDao: PartnerDao

    companion object Factory {
        /**
         * Cached database, created lazily by the first getDatabase call and returned to every
         * later call.
         */
        private var instance: PrideRelDB? = null

        fun getDatabase(context: Context): PrideRelDB {
            if (instance == null) {
                // The application context is used because the cached instance outlives the caller.
                // When the stored schema version differs from the declared one, Room drops and
                // recreates the tables instead of migrating, so saved cards and partners are lost.
                instance = Room.databaseBuilder(context.applicationContext,
                        PrideRelDB::class.java, "loyalty-cards")
                        .fallbackToDestructiveMigration()
                        .build()
            }
            return requireNotNull(instance)
        }
    }
}
