package ru.quasano.money.transfers

/**
 * Progress of the transfer on the transfer form; kept in the form state so it survives the
 * screen being recreated.
 */
enum class TransferProcessStatus {

    /**
     * The form is filled in, the transfer has not been started yet.
     */
    CREATED,

    /**
     * The transfer has been started from the form or a deep link.
     */
    STARTED
}
