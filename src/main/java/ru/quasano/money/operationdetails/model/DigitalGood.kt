package ru.quasano.money.operationDetails.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import g3.c_2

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
    @c_2("merchantArticleId")
    val merchantArticleId: String?,
    @c_2("serial")
    val serial: String?,
    @c_2("secret")
    val secret: String?,
    @c_2("secretUrl")
    val secretUrl: String?
) : Parcelable
