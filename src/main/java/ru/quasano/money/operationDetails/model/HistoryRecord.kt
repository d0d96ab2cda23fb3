package ru.quasano.money.operationDetails.model

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import org.threeten.bp.LocalDateTime

/**
 * Информация об операции.
 */
@StabilityInferred(parameters = 0)
sealed class HistoryRecord : Parcelable {
    /**
     * Id назначения.
     */
    abstract val id: String

    /**
     * Дата и время выполнения операции.
     */
    abstract val dateTime: LocalDateTime

    /**
     * Заголовок операции
     */
    abstract val title: String

    /**
     * Отображаемое значение.
     */
    abstract val label: String

    /**
     * Id избранного, созданного из операции; null, если его нет.
     */
    abstract val favoriteId: String?

    /**
     * Статус операции
     */
    abstract val status: StatusType

    /**
     * Описывает доступные для выполнения операции
     */
    abstract val availableOperations: List<AvailableOperationsType>

    /**
     * Информация о возможности обновить платеж
     */
    abstract val isEnabled: Boolean
}
