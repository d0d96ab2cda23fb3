package ru.quasano.money.operationDetails.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import g3.c_2

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

/**
 * Бонусы
 *
 * @property direction   Направление операции.
 * @property value       Итоговая величина бонуса.
 */
@SuppressLint("ParcelClassLoader")
@StabilityInferred(parameters = 0)
@Parcelize
data class BonusesInfo(
    @c_2("direction")
    val direction: HistoryRecordOperationDirectionType?,
    @c_2("value")
    val value: BigDecimal
): Parcelable
