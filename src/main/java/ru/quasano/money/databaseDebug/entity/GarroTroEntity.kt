/*
 * Room entity for one row of string settings plus a boolean debugCertificate flag; name is the
 * primary key, so each row has a distinct name.
 */
package ru.quasano.money.databaseDebug.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class GarroTroEntity(
    @PrimaryKey
    val name: String,
    val clientId: String,
    val authCenterClientId: String,
    val yandexPassportClientId: String,
    val serverOperations: String,
    val paymentApi: String,
    val cardsPanTokenApi: String,
    val mcbpApi: String,
    val debugCertificate: Boolean
)
