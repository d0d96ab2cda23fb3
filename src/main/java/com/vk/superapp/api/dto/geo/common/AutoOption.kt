package com.vk.superapp.api.dto.geo.common

import androidx.annotation.FloatRange
import com.google.gson.annotations.SerializedName

/**
 * Параметры построения маршрута для автомобиля: использование грунтовых, дальних и платных дорог, паромов и пересечения границ.
 *
 * Коэффициенты задаются в диапазоне от 0.0 до 1.0.
 */
public data class AutoOption(
    /**
     * Коэффициент (float), регулирующий готовность строить маршруты через грунтовые и разбитые дороги.
     *
     * - `0.0` - маршруты с меньшей вероятностью пройдут через разбитую дорогу.
     * - `1.0` - маршруты с большей вероятностью пройдут через разбитую дорогу.
     *
     * По умолчанию **0.5**.
     */
    @SerializedName("use_unpaved")
    @FloatRange(0.0, 1.0)
    public val useUnpaved: Float = 0.5f,

    /**
     * Коэффициент (float), регулирующий готовность строить маршруты через хайвэи (дальние дороги).
     *
     * По умолчанию **1.0**.
     */
    @SerializedName("use_highways")
    @FloatRange(0.0, 1.0)
    public val useHighways: Float = 1.0f,

    /**
     * Коэффициент (float), регулирующий готовность строить маршруты через платные дороги.
     *
     * По умолчанию **0.5**.
     */
    @SerializedName("use_tolls")
    @FloatRange(0.0, 1.0)
    public val useTolls: Float = 0.5f,

    /**
     * Коэффициент (float), регулирующий готовность строить маршруты через паромные соединения.
     *
     * По умолчанию **0.5**.
     */
    @SerializedName("use_ferry")
    @FloatRange(0.0, 1.0)
    public val useFerry: Float = 0.5f,

    /**
     * Коэффициент (float), регулирующий готовность строить маршруты через границы государств.
     *
     * По умолчанию **1.0**.
     */
    @SerializedName("use_border_crossing")
    @FloatRange(0.0, 1.0)
    public val useBorderCrossing: Float = 1.0f
) : CostingOption()
