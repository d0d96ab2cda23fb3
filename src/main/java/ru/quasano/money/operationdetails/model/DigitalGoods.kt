package ru.quasano.money.operationDetails.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import g3.c_2

import kotlinx.parcelize.Parcelize

/**
 * Цифровые товары и услуги
 *
 * @property articles  Цифровые товары
 * @property bonuses   Цифровые бонусы
 */
@SuppressLint("ParcelClassLoader")
@StabilityInferred(parameters = 0)
@Parcelize
data class DigitalGoods(
    @c_2("articles")
    val articles: List<DigitalGood>?,
    @c_2("bonuses")
    val bonuses: List<DigitalGood>?
) : Parcelable
