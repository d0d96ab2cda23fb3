package ru.quasano.money.suggestions.api.model

import com.google.gson.annotations.SerializedName

/**
 * Тип элемента ФИАС, к которому относится подсказка.
 */
enum class FiasLevelType {
    /**
     * Страна.
     */
    @SerializedName("Country")
    COUNTRY,
    /**
     * Регион.
     */
    @SerializedName("Region")
    REGION,
    /**
     * Район.
     */
    @SerializedName("Area")
    AREA,
    /**
     * Город.
     */
    @SerializedName("City")
    CITY,
    /**
     * Округ.
     */
    @SerializedName("District")
    DISTRICT,
    /**
     * Населенный пункт.
     */
    @SerializedName("Settlement")
    SETTLEMENT,
    /**
     * Улица.
     */
    @SerializedName("Street")
    STREET,
    /**
     * Здание, дом.
     */
    @SerializedName("House")
    HOUSE
}
