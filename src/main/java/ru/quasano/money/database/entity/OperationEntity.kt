/*
 * Defines the Room table row for one stored money operation. Each constructor property becomes a
 * column under the name given in its @ColumnInfo, and Room reads and writes whole rows through
 * this data class. Money amounts are nullable BigDecimal values, each paired with its own currency
 * column. Enum-like, list and map fields rely on type converters to become storable column values.
 * Non-null properties map to NOT NULL columns, so every row must supply them.
 */
package ru.quasano.money.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import converters.OperationDirectionConverter
import converters.GoodEntityListConverter
import converters.PayeeIdentifierTypeConverter
import converters.ShowcaseFormatConverter
import converters.OperationStatusConverter
import converters.OperationTypeConverter
import app.database.model.GoodEntity
import java.math.BigDecimal
import ru.quasano.money.core.model.Currency
import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationStatus
import ru.quasano.money.model.PayeeIdentifierType
import ru.quasano.money.showcase.model.ShowcaseReference

/**
 * With no tableName given, Room names the table after the class, so renaming the class changes the
 * table name and needs a migration. The converters listed here are in scope for this entity's
 * fields when Room turns them into column values and back.
 */
@Entity
@TypeConverters(
    OperationDirectionConverter::class,
    OperationStatusConverter::class,
    OperationTypeConverter::class,
    PayeeIdentifierTypeConverter::class,
    ShowcaseFormatConverter::class,
    GoodEntityListConverter::class
)
data class OperationEntity(
    @PrimaryKey
    @ColumnInfo(name = "operation_id")
    val operationId: String,
    @ColumnInfo(name = "account_id")
    val accountId: String,
    @ColumnInfo(name = "status")
    val status: OperationStatus,
    @ColumnInfo(name = "datetime")
    val datetime: Long?,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "pattern_id")
    val patternId: String?,
    @ColumnInfo(name = "group_id")
    val groupId: String?,

    @ColumnInfo(name = "direction")
    val direction: Operation.Direction,
    @ColumnInfo(name = "amount")
    val amount: BigDecimal?,
    @ColumnInfo(name = "amount_currency")
    val amountCurrency: Currency?,
    @ColumnInfo(name = "exchange_amount")
    val exchangeAmount: BigDecimal?,
    @ColumnInfo(name = "exchange_amount_currency")
    val exchangeAmountCurrency: Currency?,
    @ColumnInfo(name = "amount_due")
    val amountDue: BigDecimal?,
    @ColumnInfo(name = "amount_due_currency")
    val amountDueCurrency: Currency?,
    @ColumnInfo(name = "fee")
    val fee: BigDecimal?,
    @ColumnInfo(name = "fee_currency")
    val feeCurrency: Currency?,
    @ColumnInfo(name = "label")
    val label: String?,
    @ColumnInfo(name = "favorite")
    val isFavorite: Boolean,
    @ColumnInfo(name = "type")
    val type: Operation.Type,
    @ColumnInfo(name = "sender")
    val sender: String?,
    @ColumnInfo(name = "recipient")
    val recipient: String?,
    @ColumnInfo(name = "recipientType")
    val recipientType: PayeeIdentifierType?,
    @ColumnInfo(name = "message")
    val message: String?,
    @ColumnInfo(name = "comment")
    val comment: String?,
    @ColumnInfo(name = "codepro")
    val isCodePro: Boolean,
    @ColumnInfo(name = "protection_code")
    val protectionCode: String?,
    @ColumnInfo(name = "expires")
    val expires: Long?,
    @ColumnInfo(name = "answer_datetime")
    val answerDatetime: Long?,
    @ColumnInfo(name = "details")
    val details: String?,
    @ColumnInfo(name = "repeatable")
    val isRepeatable: Boolean,
    @ColumnInfo(name = "payment_parameters")
    val paymentParameters: Map<String, String>?,
    @ColumnInfo(name = "article")
    val article: List<GoodEntity>?,
    @ColumnInfo(name = "bonus")
    val bonus: List<GoodEntity>?,
    @ColumnInfo(name = "available_operations")
    val availableOperations: List<String>?,
    @ColumnInfo(name = "is_sbp_operation")
    val isSbpOperation: Boolean,
    @ColumnInfo(name = "showcase_reference_format")
    val showcaseReferenceFormat: ShowcaseReference.Format?,
)
