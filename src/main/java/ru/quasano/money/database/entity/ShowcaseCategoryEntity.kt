/*
 * Room row for a showcase category keyed by a string id, with an optional numeric category id,
 * optional parent id, title, ordinal and optional update and expiry times.
 */
package ru.quasano.money.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ShowcaseCategoryEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "category_id")
    val categoryId: Long?,
    @ColumnInfo(name = "parent_id")
    val parentId: String?,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "ordinal")
    val ordinal: Int,
    @ColumnInfo(name = "last_update_time")
    val lastUpdateTime: Long?,
    @ColumnInfo(name = "expires")
    val expires: Long?
)
