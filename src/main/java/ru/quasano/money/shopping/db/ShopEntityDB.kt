/*
 * Room row for the SHOP table, keyed by shop id, with each column named after its property. The
 * secondary constructor is the path from the domain Shop into this row. Nested availability flags
 * are stored as plain booleans, and rules, mask URL and offer id are stored as nullable text.
 */
package ru.quasano.money.shopping.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.quasano.money.shopping.domain.Shop

/**
 * Only articleMaskUrl, miteRoRules and offerId may be null. Every other column needs a value when
 * the row is built, including from the domain constructor.
 */
@Entity(tableName = "SHOP")
data class ShopEntityDB(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "imageUrl") val imageUrl: String,
    @ColumnInfo(name = "monochromeImageUrl") val monochromeImageUrl: String,
    @ColumnInfo(name = "articleMaskUrl") val articleMaskUrl: String?,
    @ColumnInfo(name = "url") val url: String,
    @ColumnInfo(name = "miteRoAvailable") val miteRoAvailable: Boolean,
    @ColumnInfo(name = "miteRoRules") val miteRoRules: String?,
    @ColumnInfo(name = "offerId") val offerId: String?,
    @ColumnInfo(name = "walletAvailable") val walletAvailable: Boolean,
    @ColumnInfo(name = "legalInfo") val legalInfo: String,
    @ColumnInfo(name = "regionalPrice") val regionalPrice: Boolean
) {
    /**
     * Flattens the domain shop into one row: the nested miteRo and wallet objects become
     * separate columns, and regionalPrice is copied as is.
     */
    constructor(shopEntity: Shop) : this(
        id = shopEntity.id,
        title = shopEntity.title,
        imageUrl = shopEntity.imageUrl,
        monochromeImageUrl = shopEntity.monochromeImageUrl,
        articleMaskUrl = shopEntity.articleMaskUrl,
        url = shopEntity.url,
        miteRoAvailable = shopEntity.miteRo.available,
        miteRoRules = shopEntity.miteRo.rules,
        offerId = shopEntity.offerId,
        walletAvailable = shopEntity.wallet.available,
        legalInfo = shopEntity.legalInfo,
        regionalPrice = shopEntity.regionalPrice
    )
}
