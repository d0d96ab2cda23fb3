/*
 * Keeps one Room database named "shopping", with the SHOP and ETAG tables, in a companion field.
 * It is built on the first request, and every later call returns the cached instance.
 */
package ru.quasano.money.shopping.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import shopping.dao.ShopDao

@Database(entities = [ShopEntityDB::class, ShopEtagDB::class], version = 3,)
abstract class ShopDB(): RoomDatabase() {
    abstract fun shopDao(): ShopDao
    companion object {
        private var shopDB: ShopDB? = null

        fun getDatabase(context: Context): ShopDB {
            if (shopDB == null) {
                // The application context stops the cached database from holding an activity. On a
                // version change that has no migration, Room drops and recreates the tables, so
                // cached rows are lost.
                shopDB = Room.databaseBuilder(
                    context.applicationContext,
                    ShopDB::class.java,
                    "shopping",
                ).fallbackToDestructiveMigration().build()
            }
            // shopDB is a mutable var, so it cannot be smart-cast; requireNotNull gives the
            // non-null type.
            return requireNotNull(shopDB)
        }
    }
}
