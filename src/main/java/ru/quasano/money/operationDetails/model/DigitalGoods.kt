package ru.quasano.money.operationDetails.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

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
    @SerializedName("articles")
    val articles: List<DigitalGood>?,
    @SerializedName("bonuses")
    val bonuses: List<DigitalGood>?
) : Parcelable
