package ru.quasano.money.operationDetails.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Цифровые товары и услуги
 *
 * @property merchantArticleId     Идентификатор цифрового товара или услуги
 * @property serial                Серийный номер товара
 * @property secret                Код активации товара
 * @property secretUrl             Ссылка для активации цифрового товара
 */
@SuppressLint("ParcelClassLoader")
@StabilityInferred(parameters = 0)
@Parcelize
data class DigitalGood(
    @SerializedName("merchantArticleId")
    val merchantArticleId: String?,
    @SerializedName("serial")
    val serial: String?,
    @SerializedName("secret")
    val secret: String?,
    @SerializedName("secretUrl")
    val secretUrl: String?
) : Parcelable
