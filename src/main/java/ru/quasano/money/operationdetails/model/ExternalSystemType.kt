package ru.quasano.money.operationDetails.model

import g3.c_2

/**
 * Тип внешней системы
 *
 * @property value   Строковое значение внешней системы
 */
enum class ExternalSystemType(val value: String) {

    /**
     * Western Union
     */
    @c_2("WesternUnion")
    WESTERN_UNION("WesternUnion"),

    /**
     * Система быстрых платежей
     */
    @c_2("SbpPayment")
    SBP_PAYMENT("SbpPayment"),

    @c_2("PlatiQr")
    PLATI_QR("PlatiQr");
}
