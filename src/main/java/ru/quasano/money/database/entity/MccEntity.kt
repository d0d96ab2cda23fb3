/*
 * Room row mapping each mcc value to a CategoryRepresentationEntity id; mcc is the primary key,
 * and deleting the referenced category deletes its rows.
 */
package ru.quasano.money.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    primaryKeys = ["mcc"],
    foreignKeys = [ForeignKey(
        entity = CategoryRepresentationEntity::class,
        parentColumns = ["id"],
        childColumns = ["category_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class MccEntity(
    @ColumnInfo(name = "mcc")
    val mcc: Long,
    @ColumnInfo(name = "category_id")
    val categoryId: String
)
