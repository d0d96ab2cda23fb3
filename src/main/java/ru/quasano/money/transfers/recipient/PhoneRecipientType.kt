package ru.quasano.money.transfers.recipient

/**
 * Тип в рамках перевода на телефон
 */
enum class PhoneRecipientType {

    PHONE_RU,

    PHONE_INTERNATIONAL,

    /**
     * Fallback for numbers that match neither the Russian nor the international kind.
     */
    UNKNOWN
}
