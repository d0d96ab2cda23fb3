/*
 * Truck routing options held as mutable Float fields that Gson sets by their JSON names.
 * Hand-written equals, hashCode and toString cover all six fields. Unlike the other option
 * classes, every field starts at 0, and the protected constructor keeps outside code from calling
 * it directly.
 */
package com.vk.superapp.api.dto.geo.common

import com.google.gson.annotations.SerializedName

/**
 * Параметры построения маршрута для грузового транспорта: максимальный вес, использование грунтовых, дальних
 * и платных дорог, паромов и пересечения границ.
 */
public class TruckOption protected constructor() : CostingOption() {
    @SerializedName("max_weight")
    public var maxWeight: Float = 0f

    @SerializedName("use_unpaved")
    public var useUnpaved: Float = 0f

    @SerializedName("use_highways")
    public var useHighways: Float = 0f

    @SerializedName("use_tolls")
    public var useTolls: Float = 0f

    @SerializedName("use_ferry")
    public var useFerry: Float = 0f

    @SerializedName("use_border_crossing")
    public var useBorderCrossing: Float = 0f

    // Float.equals semantics: NaN equals NaN, 0.0 differs from -0.0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TruckOption) return false
        if (!maxWeight.equals(other.maxWeight)) return false
        if (!useUnpaved.equals(other.useUnpaved)) return false
        if (!useHighways.equals(other.useHighways)) return false
        if (!useTolls.equals(other.useTolls)) return false
        if (!useFerry.equals(other.useFerry)) return false
        if (!useBorderCrossing.equals(other.useBorderCrossing)) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the field hashes with multiplier 31 in the same order equals checks them.
        // Float.hashCode follows the same bit-level rule as Float.equals, so equal instances hash
        // equally.
        var result = maxWeight.hashCode()
        result = result * 31 + useUnpaved.hashCode()
        result = result * 31 + useHighways.hashCode()
        result = result * 31 + useTolls.hashCode()
        result = result * 31 + useFerry.hashCode()
        result = result * 31 + useBorderCrossing.hashCode()
        return result
    }

    /**
     * Lists every field in declaration order; a fresh instance prints as
     * TruckOption(maxWeight=0.0, useUnpaved=0.0, useHighways=0.0, useTolls=0.0, useFerry=0.0,
     * useBorderCrossing=0.0).
     */
    override fun toString(): String {
        return "TruckOption(" +
                "maxWeight=$maxWeight, " +
                "useUnpaved=$useUnpaved, " +
                "useHighways=$useHighways, " +
                "useTolls=$useTolls, " +
                "useFerry=$useFerry, " +
                "useBorderCrossing=$useBorderCrossing" +
                ")"
    }
}
