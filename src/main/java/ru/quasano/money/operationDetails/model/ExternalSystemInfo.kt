package ru.quasano.money.operationDetails.model

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Информация о внешней системе, если она участвовала в отправлении перевода или получении платежа.
 */

@StabilityInferred(parameters = 0)
sealed class ExternalSystemInfo : Parcelable {
    /**
     * Тип перевода
     */
    abstract val type: ExternalSystemType

    /**
     * Идентификатор операции во внешней системе.
     */
    abstract val operationId: String?
}
