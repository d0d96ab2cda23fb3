package ru.quasano.money.cards.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of the country table: the country [code] and its names in Russian and English; the vacation screens show the
 * Russian name of the country a card vacation is set for.
 */
@Entity(tableName = "CountryEntity")
data class CountryEntity(
    @PrimaryKey @ColumnInfo(name = "code") val code: String,
    @ColumnInfo(name = "name_ru") val nameRu: String?,
    @ColumnInfo(name = "name_en") val nameEn: String?
)
