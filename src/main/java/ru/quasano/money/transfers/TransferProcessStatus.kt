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
     * A deep link handed the transfer back with its token, to be carried on.
     */
    STARTED
}
