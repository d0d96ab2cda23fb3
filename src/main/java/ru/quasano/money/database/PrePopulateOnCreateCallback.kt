/*
 * Seeds a newly created database by launching, on the featureFlags scope, a save into the settings
 * repository of the categories and showcases loaded from resources.
 */
package ru.quasano.money.database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.launch
import ru.quasano.money.App
import ru.quasano.money.payments.model.LocalCategoriesWithShowcases

class PrePopulateOnCreateCallback : RoomDatabase.Callback() {

    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        val scidsRepository = App.getInstance().settingsRepository
        // onCreate does not wait for this save, so the database is usable before the data is
        // written.
        App.getInstance().featureFlags.launch {
            scidsRepository.save(LocalCategoriesWithShowcases.loadFromResources(App.getInstance()))
        }
    }
}
