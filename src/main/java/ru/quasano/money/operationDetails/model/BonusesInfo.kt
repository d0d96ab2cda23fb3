package ru.quasano.money.operationDetails.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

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
    @SerializedName("direction")
    val direction: HistoryRecordOperationDirectionType?,
    @SerializedName("value")
    val value: BigDecimal
): Parcelable
