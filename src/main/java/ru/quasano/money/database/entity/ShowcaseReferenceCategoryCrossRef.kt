/*
 * Join rows pairing category ids with scids; the composite key stores each pair only once.
 */
package ru.quasano.money.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["scid", "category_id"])
data class ShowcaseReferenceCategoryCrossRef(
    @ColumnInfo(name = "category_id")
    val categoryId: Long,
    @ColumnInfo(name = "scid")
    val scid: Long
)
