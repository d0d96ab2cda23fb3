/*
 * Provides the single Room database for cards, delivery info and countries. It is created lazily
 * through getOrCreate and migrated from versions 1 and 2 to version 3. Building the instance also
 * starts a background fill of the country table, whose list comes from CountryList using the
 * context and navigator passed to the first call.
 */
package ru.quasano.money.cards.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.cards.db.CountryDao
import app.cards.db.CardsDao
import app.cards.navigation.CardNavigator
import countries.model.CountryList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import migrations.migration1To2
import migrations.migration2To3
import ru.quasano.money.cards.db.entity.CardFlatEntityDB
import ru.quasano.money.cards.db.entity.CountryEntity
import ru.quasano.money.cards.db.entity.DeliveryInfoShortEntityDB

@Database(
    entities = [
        CardFlatEntityDB::class,
        DeliveryInfoShortEntityDB::class,
        CountryEntity::class
    ],
    exportSchema = false,
    version = 3,
)
internal abstract class CardsDB : RoomDatabase() {
    companion object {
        @Volatile
        private var INSTANCE: CardsDB? = null

        /**
         * Later calls return the cached instance and ignore their arguments. The lock keeps two
         * threads from building two databases.
         */
        fun getOrCreate(context: Context, integration: CardNavigator): CardsDB {
            return synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    CardsDB::class.java, "cards_database"
                ).addMigrations(migration1To2)
                    .addMigrations(migration2To3)
                    .build().also {
                        // Population runs once per process, when the instance is first built. It
                        // starts before the instance is published and runs asynchronously, so
                        // callers can get the database while the country table is still empty.
                        it.populateCountries(context, integration)
                        INSTANCE = it
                    }
            }
        }
    }

    abstract val cardDao: CardsDao
    abstract val countryDao: CountryDao

    // Fills the country table in the background once the database is created
    private fun populateCountries(context: Context, integration: CardNavigator) {
        GlobalScope.launch(Dispatchers.IO) {
            countryDao.insertAll(
                CountryList.create(context, integration).countries.orEmpty().map {
                    CountryEntity(
                        code = it.code,
                        nameRu = it.ru,
                        nameEn = it.en
                    )
                }
            )
        }
    }
}
