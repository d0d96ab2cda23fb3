package com.vk.superapp.api.dto.geo.common

import androidx.annotation.FloatRange
import com.google.gson.annotations.SerializedName

/**
 * Параметры конфигурации для построения маршрутов для пешеходов
 *
 * Коэффициенты задаются в диапазоне от 0.0 до 1.0.
 */
public data class PedestrianOption(

    /**
     * Скорость движения пешехода, км/ч.
     * По умолчанию **5.1** км/ч.
     */
    @SerializedName("walking_speed")
    public val walkingSpeed: Float = 5.1f,

    /**
     *  Коэффициент (`float`), регулирующий готовность строить маршруты через грунтовые и разбитые дороги.
     *
     *  - `0.0` - маршруты с меньшей вероятностью пройдут через разбитую дорогу.
     *  - `1.0` - маршруты с большей вероятностью пройдут через разбитую дорогу.
     *
     *  По умолчанию **0.5**.
     */
    @SerializedName("use_unpaved")
    @FloatRange(0.0, 1.0)
    public val useUnpaved: Float = 0.5f,

    /**
     * Коэффициент (`float`), определяющий готовность использовать дороги общего пользования.
     *
     * По умолчанию **0.5**.
     */
    @SerializedName("use_roads")
    @FloatRange(0.0, 1.0)
    public val useRoads: Float = 0.5f,

    /**
     * Коэффициент (`float`), регулирующий готовность строить маршруты через границы государств.
     *
     * По умолчанию **1.0**.
     */
    @SerializedName("use_border_crossing")
    @FloatRange(0.0, 1.0)
    public val useBorderCrossing: Float = 1.0f
) : CostingOption()
