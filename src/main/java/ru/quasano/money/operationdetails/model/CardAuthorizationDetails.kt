package ru.quasano.money.operationDetails.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import g3.c_2

import kotlinx.parcelize.Parcelize

/**
 * Данные об авторизации
 *
 * @property panFragment                    Часть номера карты.
 * @property retrievalReferenceNumber       Идентифкатор авторизации в ПЦ.
 * @property authCode                       Код авторизации в ПЦ.
 * @property merchantCategoryCode           MCC код продавца.
 * @property location                       Локация платежа.
 */
@SuppressLint("ParcelClassLoader")
@StabilityInferred(parameters = 0)
@Parcelize
data class CardAuthorizationDetails(
    @c_2("panFragment")
    val panFragment: PanFragment?,
    @c_2("rrn")
    val retrievalReferenceNumber: String?,
    @c_2("authCode")
    val authCode: String?,
    @c_2("mcc")
    val merchantCategoryCode: String?,
    @c_2("location")
    val location: String?,
) : Parcelable
