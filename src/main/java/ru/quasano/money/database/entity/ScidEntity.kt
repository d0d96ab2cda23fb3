/*
 * Room rows that each link one scid to a ShowcaseRepresentationEntity row through showcase_id.
 */
package ru.quasano.money.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Because scid alone is the primary key, each scid points to at most one representation, and
 * deleting that representation deletes its rows here by cascade.
 */
@Entity(foreignKeys = [ForeignKey(
    entity = ShowcaseRepresentationEntity::class,
    parentColumns = ["id"],
    childColumns = ["showcase_id"],
    onDelete = ForeignKey.CASCADE
)], primaryKeys = ["scid"])
data class ScidEntity(

    @ColumnInfo(name = "scid")
    val scid: Long,
    @ColumnInfo(name = "showcase_id")
    val showcaseId: Long
)
