package ru.quasano.money.suggestions.api.model

import com.google.gson.annotations.SerializedName

/**
 * Дополнительное поле адреса в подсказке.
 */
enum class AddressFieldType {

    /**
     * Коды КЛАДР.
     */
    @SerializedName("KladrCodes")
    KLADR_CODES,
    /**
     * Коды ФИАС.
     */
    @SerializedName("FiasCodes")
    FIAS_CODES,
    /**
     * Коды ОКАТО и ОКТМО.
     */
    @SerializedName("OkatoAndOktmo")
    OKATO_AND_OKTMO,
    /**
     * Полный адрес.
     */
    @SerializedName("FullAddress")
    FULL_ADDRESS
}
