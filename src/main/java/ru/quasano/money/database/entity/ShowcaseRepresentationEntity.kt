/*
 * Room row describing how a showcase is shown: a logo form, an optional logo list, a background
 * shade and an optional solid background.
 */
package ru.quasano.money.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import converters.BackgroundShadeConverter
import ru.quasano.money.banks.model.Background

/**
 * The id defaults to 0 so that Room assigns a new id on insert through autoGenerate; the shade
 * column is stored through BackgroundShadeConverter, and ScidEntity rows refer to this id.
 */
@Entity
@TypeConverters(BackgroundShadeConverter::class)
data class ShowcaseRepresentationEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "logoForm")
    val logoForm: String,
    @ColumnInfo(name = "logoList")
    val logoList: String?,
    @ColumnInfo(name = "backgroundShade")
    val backgroundShade: Background.Shade,
    @ColumnInfo(name = "backgroundSolid")
    val backgroundSolid: String?
)
