package ru.quasano.money.operationDetails.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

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
    @SerializedName("panFragment")
    val panFragment: PanFragment?,
    @SerializedName("rrn")
    val retrievalReferenceNumber: String?,
    @SerializedName("authCode")
    val authCode: String?,
    @SerializedName("mcc")
    val merchantCategoryCode: String?,
    @SerializedName("location")
    val location: String?,
) : Parcelable
