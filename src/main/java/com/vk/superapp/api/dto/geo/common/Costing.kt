/*
 * Transport types. Gson reads and writes them by their lowercase SerializedName values, not by the
 * constant names.
 */
package com.vk.superapp.api.dto.geo.common

import com.google.gson.annotations.SerializedName

/**
 * Список транспортных типов
 */
public enum class Costing {
    @SerializedName("auto")
    AUTO,

    @SerializedName("truck")
    TRUCK,

    @SerializedName("pedestrian")
    PEDESTRIAN,

    @SerializedName("bicycle")
    BICYCLE,

    @SerializedName("taxi")
    TAXI
}
