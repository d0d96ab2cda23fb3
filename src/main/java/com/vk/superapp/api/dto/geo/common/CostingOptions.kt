package com.vk.superapp.api.dto.geo.common

import com.google.gson.annotations.SerializedName

/**
 * Параметры конфигурации для построения маршрута по типам транспорта.
 *
 * ```
 *     "costing_options": {
 *       "auto": {
 *         "use_unpaved": 0.5
 *       }
 *   }
 * ```
 */
public data class CostingOptions(

    /**
     * Параметры конфигурации для построения маршрута для транспорта **`auto`**
     */
    @SerializedName("auto")
    public val auto: AutoOption? = null,

    /**
     * Параметры конфигурации для построения маршрута для транспорта **`truck`**
     */
    @SerializedName("truck")
    public val truck: TruckOption? = null,

    /**
     * Параметры конфигурации для построения маршрута для транспорта **`pedestrian`**
     */
    @SerializedName("pedestrian")
    public val pedestrian: PedestrianOption? = null,

    /**
     * Параметры конфигурации для построения маршрута для транспорта **`bicycle`**
     */
    @SerializedName("bicycle")
    public val bicycle: BicycleOption? = null,

    /**
     * Параметры конфигурации для построения маршрута для транспорта **`taxi`**
     */
    @SerializedName("taxi")
    public val taxi: TaxiOption? = null
)
