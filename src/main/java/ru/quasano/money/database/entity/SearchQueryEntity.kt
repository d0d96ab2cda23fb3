/*
 * Stores each distinct query text once, as the primary key, with an optional last search time.
 */
package ru.quasano.money.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SearchQueryEntity(
    @PrimaryKey
    @ColumnInfo(name = "query_text")
    val queryText: String,
    @ColumnInfo(name = "last_search_time")
    val lastSearchTime: Long?
)
