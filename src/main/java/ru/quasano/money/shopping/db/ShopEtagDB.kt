/*
 * Room row for the ETAG table: for each id, a nullable token and a nullable next check time, both
 * kept as text.
 */
package ru.quasano.money.shopping.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ETAG")
data class ShopEtagDB(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "nextCheckTime") val nextCheckTime: String?,
    @ColumnInfo(name = "eTagToken") val eTagToken: String?,
)
