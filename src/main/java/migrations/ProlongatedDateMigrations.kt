/*
 * Room migration from version 2 to 3 that adds nullable day, month and year columns for a
 * prolongated close date to internal_cards_flat.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal val migration2To3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Rows that already exist get NULL in each new column.
        listOf(
            "prolongated_close_date_day",
            "prolongated_close_date_month",
            "prolongated_close_date_year"
        ).forEach { columnName ->
            database.execSQL(
                "ALTER TABLE 'internal_cards_flat' ADD COLUMN $columnName INTEGER",
            )
        }
    }
}
