/*
 * Room table row mapping each bank id, its primary key, to a bank name.
 */
package ru.quasano.money.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SbpBankEntity(
    @PrimaryKey
    val bankId: String,
    val bankName: String
)
