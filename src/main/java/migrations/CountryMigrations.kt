/*
 * Room schema migration from version 1 to 2 that creates the CountryEntity table, keyed by a
 * unique non-null code and holding Russian and English names.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal val migration1To2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE `CountryEntity` (" +
                    "`code` TEXT NOT NULL," +
                    " `name_ru` TEXT NOT NULL," +
                    " `name_en` TEXT NOT NULL," +
                    " PRIMARY KEY(`code`))"
        )
    }
}
