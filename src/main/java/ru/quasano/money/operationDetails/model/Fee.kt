package ru.quasano.money.operationDetails.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Комиссии
 *
 * @property service        Комиссия сервиса.
 * @property counterparty   Комиссия контрагента.
 */
@SuppressLint("ParcelClassLoader")
@StabilityInferred(parameters = 0)
@Parcelize
data class Fee(
    @SerializedName("service")
    val service: MonetaryAmount?,
    @SerializedName("counterparty")
    val counterparty: MonetaryAmount?
) : Parcelable
