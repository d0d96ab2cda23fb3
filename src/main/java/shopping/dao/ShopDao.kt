package shopping.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.quasano.money.shopping.db.ShopEntityDB
import ru.quasano.money.shopping.db.ShopEtagDB

/**
 * Room access to the cached shops and their etags; inserts replace a row with the same id.
 * ShopDao2 is the generated implementation.
 */
@Dao
interface ShopDao {

    @Query("SELECT * FROM shop WHERE id = :shopId")
    fun findShopEtag(shopId: String): ShopEtagDB?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertShopEtag(etag: ShopEtagDB)

    @Query("SELECT * FROM shop WHERE id = :shopId")
    fun findShop(shopId: String): ShopEntityDB?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertShop(shop: ShopEntityDB)
}
