/*
 * Describes one row of the Room table internal_cards_delivery_info_short, holding a short delivery
 * record tied to an account through accountId. The listed type converters let Room store the three
 * delivery enums and the LocalDate fields in columns.
 */
package ru.quasano.money.cards.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import cards.converter.DeliveryStageConverter
import cards.converter.DeliveryStepConverter
import cards.converter.DeliveryTypeConverter
import cards.converter.LocalDateConverter
import org.threeten.bp.LocalDate

@Entity(tableName = "internal_cards_delivery_info_short")
@TypeConverters(
    DeliveryStepConverter::class,
    DeliveryStageConverter::class,
    DeliveryTypeConverter::class,
    LocalDateConverter::class
)
/**
 * step and shouldTakeBefore are nullable columns, while type, deliveryStage and
 * estimatedDeliveryDate must be set for every row.
 */
data class DeliveryInfoShortEntityDB(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "account_id") val accountId: String,
    @ColumnInfo(name = "type") val type: DeliveryTypeDB,
    @ColumnInfo(name = "delivery_stage") val deliveryStage: DeliveryStageDB,
    @ColumnInfo(name = "step") val step: DeliveryStepDB?,
    @ColumnInfo(name = "estimated_delivery_date") val estimatedDeliveryDate: LocalDate,
    @ColumnInfo(name = "should_take_before") val shouldTakeBefore: LocalDate?
)
