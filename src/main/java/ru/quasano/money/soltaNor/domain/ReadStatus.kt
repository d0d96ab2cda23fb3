package ru.quasano.money.soltaNor.domain

/**
 * Push message read statuses.
 */
enum class ReadStatus {
    /**
     * Message has been read.
     */
    READ,

    /**
     * Message has not been read.
     */
    UNREAD
}
