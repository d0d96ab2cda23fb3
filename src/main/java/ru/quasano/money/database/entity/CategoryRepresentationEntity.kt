/*
 * Room row describing how a category is drawn: logo strings, a background shade and an optional
 * solid background, keyed by category id.
 */
package ru.quasano.money.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import converters.BackgroundShadeConverter
import ru.quasano.money.banks.model.Background

/**
 * The shade is stored through BackgroundShadeConverter, and deleting a row also deletes every
 * MccEntity row that references its id, through that table's cascading foreign key.
 */
@Entity
@TypeConverters(BackgroundShadeConverter::class)
data class CategoryRepresentationEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "logoForm")
    val logoForm: String,
    @ColumnInfo(name = "logoList")
    val logoList: String?,
    @ColumnInfo(name = "backgroundShade")
    val backgroundShade: Background.Shade,
    @ColumnInfo(name = "backgroundSolid")
    val backgroundSolid: String?
)
