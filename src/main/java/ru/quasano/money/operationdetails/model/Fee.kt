package ru.quasano.money.operationDetails.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import g3.c_2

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
    @c_2("service")
    val service: MonetaryAmount?,
    @c_2("counterparty")
    val counterparty: MonetaryAmount?
) : Parcelable
