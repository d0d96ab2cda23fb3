/*
 * Room row for a showcase reference keyed by scid, holding its title, an optional top value, an
 * optional format and an optional list of bonus operation types.
 */
package ru.quasano.money.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import converters.BonusOperationTypeListConverter
import converters.LegacyShowcaseFormatConverter
import converters.PlaceholderConverters
import ru.quasano.money.showcase.model.ShowcaseReference

/**
 * Room stores format and bonusPoints through these converters because neither is a basic column
 * type, so changing a converter's encoding changes how existing rows are read back.
 */
@Entity
@TypeConverters(
    LegacyShowcaseFormatConverter::class,
    PlaceholderConverters::class,
    BonusOperationTypeListConverter::class
)
data class ShowcaseReferenceEntity(
    @PrimaryKey
    @ColumnInfo(name = "scid")
    val scid: Long,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "top")
    val top: Int?,
    @ColumnInfo(name = "format")
    val format: ShowcaseReference.Format?,
    @ColumnInfo(name = "bonusPoints")
    val bonusPoints: List<ShowcaseReference.BonusOperationType>?
)
