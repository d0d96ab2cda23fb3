package ru.quasano.money.galraTra.model

/**
 * Тип опроса. Mapped from and to PollTypeApi in marketing.survey; workers pass it through
 * WorkManager input data by name and read it back with valueOf.
 */
enum class PollType {

    /**
     * опросы NPS
     */
    B2C_NPS,

    /**
     * опрос CSI
     */
    CSI,

    /**
     * Тип опроса, не известный приложению
     */
    UNKNOWN
}
