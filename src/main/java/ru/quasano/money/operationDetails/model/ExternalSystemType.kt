package ru.quasano.money.operationDetails.model

import com.google.gson.annotations.SerializedName

/**
 * Тип внешней системы
 *
 * @property value   Строковое значение внешней системы
 */
enum class ExternalSystemType(val value: String) {

    /**
     * Western Union
     */
    @SerializedName("WesternUnion")
    WESTERN_UNION("WesternUnion"),

    /**
     * Система быстрых платежей
     */
    @SerializedName("SbpPayment")
    SBP_PAYMENT("SbpPayment"),

    @SerializedName("PlatiQr")
    PLATI_QR("PlatiQr");
}
