/*
 * Room migrations move the schema from version 1 to 6, one step each. Steps 1 to 2, 2 to 3 and 4
 * to 5 change tables with SQL on the migrating connection. Steps 3 to 4 and 5 to 6 change no
 * schema and only start a coroutine that saves the categories and showcases loaded from resources
 * into the settings repository.
 */
package ru.quasano.money.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.launch
import ru.quasano.money.App
import ru.quasano.money.payments.model.LocalCategoriesWithShowcases

@Suppress("ClassName", "MagicNumber")
internal val migrationFrom1To2: Migration = object : Migration(1, 2) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // IF EXISTS lets the step succeed on databases that never had these tables.
        db.execSQL("DROP TABLE IF EXISTS ContactEntity")
        db.execSQL("DROP TABLE IF EXISTS ContactNumberEntity")
    }
}

@Suppress("ClassName", "MagicNumber")
internal val migrationFrom2To3: Migration = object : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS CountryEntity")
    }
}

@Suppress("ClassName", "MagicNumber")
internal val migrationFrom3To4: Migration = object : Migration(3, 4) {

    // The save is launched on the featureFlags scope, so migrate returns before it runs and the
    // write happens outside Room's migration transaction.
    override fun migrate(db: SupportSQLiteDatabase) {
        // refills the showcase representations from the bundled resources
        App.getInstance().featureFlags.launch {
            val scidsRepository = App.getInstance().settingsRepository
            scidsRepository.save(LocalCategoriesWithShowcases.loadFromResources(App.getInstance()))
        }
    }
}

@Suppress("ClassName", "MagicNumber")
internal val migrationFrom4To5: Migration = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing rows get NULL in the new nullable column.
        database.execSQL("ALTER TABLE 'McbpCardEntity' ADD COLUMN prolongatedCloseDate TEXT")
    }
}

@Suppress("ClassName", "MagicNumber")
internal val migrationFrom5To6: Migration = object : Migration(5, 6) {

    // This is the same reload as the 3 to 4 step, so upgrading from 3 to 6 starts it twice.
    override fun migrate(db: SupportSQLiteDatabase) {
        // refills the showcase representations from the bundled resources
        App.getInstance().featureFlags.launch {
            val scidsRepository = App.getInstance().settingsRepository
            scidsRepository.save(LocalCategoriesWithShowcases.loadFromResources(App.getInstance()))
        }
    }
}
